/*
 * Restores and shows the saved power mode and game optimization state, and hands option clicks to
 * listener objects. On view creation it reads "last_mode" and "game_optimization_status" from the
 * "mode_status_pref" preferences. For a known mode it sets the status text, animates progress and
 * launches that mode's job on the view lifecycle scope. It then highlights the matching option,
 * and the switch and container show the flag. The view fields are assigned in onViewCreated, so
 * highlightMode and the click listeners that receive this fragment can only work after that.
 */
package com.garralor.magictweak

import app.actions.BoostedClickListener
import app.actions.NoOpCallback
import app.actions.ModeSelectTask
import app.actions.runProgressAnim
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import listeners.GameSwitchListener
import modemode.BalanceModeJob
import modemode.BatteryModeJob
import modemode.PerformanceModeJob
import tweaks.AccessCheckAction

class BoostedFragment : Fragment() {

    /**
     * Reading any of these lateinit views before onViewCreated assigns them throws
     * UninitializedPropertyAccessException, for example if highlightMode is called before the view
     * exists.
     */
    lateinit var switch: SwitchCompat
    lateinit var container: LinearLayout
    lateinit var tvBattery: LinearLayout
    lateinit var tvBalance: LinearLayout
    lateinit var tvPerformance: LinearLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // This runs on the view lifecycle scope, so the access check is cancelled when this view is
        // destroyed and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch(
            block = AccessCheckAction(
                NoOpCallback(0),
                context,
                null
                                   )
                                                )
        super.onViewCreated(view, savedInstanceState)
        val mainProgressBar = view.findViewById<ProgressBar>(R.id.mode_progress)
        val modeStatus = view.findViewById<TextView>(R.id.mode_status)
        val progressValue = view.findViewById<TextView>(R.id.progress_value)
        val gameOptimization = view.findViewById<LinearLayout>(R.id.game_optimization)
        switch = view.findViewById<SwitchCompat>(R.id.game_optimization_switch)
        container = view.findViewById<LinearLayout>(R.id.mode_container)
        tvBattery = view.findViewById<LinearLayout>(R.id.battery_option)
        tvBalance = view.findViewById<LinearLayout>(R.id.balance_option)
        tvPerformance = view.findViewById<LinearLayout>(R.id.performance_option)

        val sharedPref =
            requireContext().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
        // The elvis turns the platform-nullable result into a plain String, so a missing key
        // becomes "" and takes the else branch below.
        val lastMode = sharedPref.getString("last_mode", "") ?: ""

        // A non-empty value that matches none of the three strings changes no text or progress,
        // and highlightMode then leaves every option unhighlighted.
        if (lastMode.isNotEmpty()) {
            when (lastMode) {
                "battery" -> {
                    modeStatus.text = getString(R.string.mode_battery)
                    // Progress targets go up with the mode: battery 50, balance 75, performance
                    // 100.
                    animateProgress(mainProgressBar, progressValue, 50)
                    val contextLocal = requireContext()
                    // The job runs on the view lifecycle scope, so the saved mode is applied again
                    // each time this view is created and is cancelled when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch { BatteryModeJob(contextLocal).run() }
                    }

                "balance" -> {
                    modeStatus.text = getString(R.string.mode_balance)
                    animateProgress(mainProgressBar, progressValue, 75)
                    val contextLocal = requireContext()
                    viewLifecycleOwner.lifecycleScope.launch { BalanceModeJob(contextLocal).run() }
                    }

                "performance" -> {
                    modeStatus.text = getString(R.string.mode_performance)
                    animateProgress(mainProgressBar, progressValue, 100)
                    val contextLocal = requireContext()
                    viewLifecycleOwner.lifecycleScope.launch { PerformanceModeJob(contextLocal).run() }
                    }
                }
            highlightMode(lastMode)
            } else {
            // With no saved mode, the status and progress are blanked and the bar is set to zero.
            modeStatus.text = ""
            progressValue.text = ""
            mainProgressBar.progress = 0
            highlightMode("")
            }
        // The index given to each listener tells the three options apart. The game optimization
        // row below uses index 3.
        tvBattery.setOnClickListener(BoostedClickListener(this, 0))
        tvBalance.setOnClickListener(BoostedClickListener(this, 1))
        tvPerformance.setOnClickListener(BoostedClickListener(this, 2))

        // This reads the same preferences file as sharedPref above.
        val optimizationPref = requireContext()
            .getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)

        val isGameOptimizationActive =
            optimizationPref.getBoolean("game_optimization_status", false)

        // The saved state is set before the change listener is attached at the end, so restoring
        // it does not invoke GameSwitchListener.
        switch.isChecked = isGameOptimizationActive

        container.setBackgroundResource(
            if (isGameOptimizationActive)
                R.drawable.camera_background_blur_optimized
            else
                R.drawable.camera_background_blur
                                           )

        switch.setOnCheckedChangeListener(GameSwitchListener(this, 1))
        gameOptimization.setOnClickListener(BoostedClickListener(this, 3))
        }

    /**
     * viewLifecycleOwner throws IllegalStateException when there is no view, so this may only be
     * called while the view exists.
     */
    fun animateProgress(progressBar: ProgressBar, progressValueTextView: TextView, targetProgress: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            runProgressAnim(targetProgress, progressBar, progressValueTextView, this@BoostedFragment)
                                                }
    }

    fun observeStatus(mode: String, target: Int) {
        // The cast needs the application to be MyApplication. requireActivity throws if the
        // fragment is not attached.
        val app = requireActivity().application as MyApplication
        // The activity, not the fragment's view, is the lifecycle owner given to the ad manager.
        val lifecycleOwner = requireActivity()
        val adManager = app.interstitialAdManager

        // The mode is applied once the ad flow has finished
        adManager.showInterstitial(lifecycleOwner, ModeSelectTask(this, mode, target, 0))
        }

    /**
     * The option whose string equals mode gets the optimized background and the other two get the
     * plain one. For "balance", only tvBalance is highlighted, and for "" none are.
     */
    fun highlightMode(mode: String) {
        tvBattery.setBackgroundResource(
            if (mode == "battery") R.drawable.camera_background_blur_optimized
            else R.drawable.camera_background_blur
                                           )
        tvBalance.setBackgroundResource(
            if (mode == "balance") R.drawable.camera_background_blur_optimized
            else R.drawable.camera_background_blur
                                           )
        tvPerformance.setBackgroundResource(
            if (mode == "performance") R.drawable.camera_background_blur_optimized
            else R.drawable.camera_background_blur
                                               )
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
                             ): View? {
        // Here container is the parent parameter of onCreateView, which shadows the field of the
        // same name.
        return inflater.inflate(R.layout.fragment_boosted, container, false)
        }
    }
