/*
 * Shows the home screen, with the saved mode's label and cards whose clicks go to listener
 * objects. Some of those listeners get the NavController and all get an index. Each resume starts
 * MemoryInfoUpdater in a coroutine kept in job, which onDestroyView cancels, and refreshes the
 * mode label so a mode chosen on another screen appears on return. MenuActivity's bottom bar is
 * made visible when the view is created and whenever home becomes the current back stack entry.
 * showInfoDialog is a static helper that needs only a Context.
 */
package com.garralor.magictweak

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.actions.HomeClickListener
import app.actions.HomeNavClickListener
import app.actions.DelayedScriptCopyJob
import app.actions.MemoryInfoUpdater

class HomeFragment : Fragment(), CoroutineScope {

    /**
     * This holds the updater coroutine from the latest onResume.
     */
    var job: Job? = null
    /**
     * Parent job of this fragment's coroutine context.
     */
    val parentJob = Job()
    /**
     * Coroutines launched with this fragment as their scope run on the main thread under
     * parentJob, apart from lifecycleScope and the view lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        }

    override fun onResume() {
        super.onResume()
        // Inside launch, this is the new coroutine's scope, while this@HomeFragment is the
        // fragment.
        job = lifecycleScope.launch { MemoryInfoUpdater(this, this@HomeFragment) }
        updateModeText()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on the fragment's lifecycleScope, not the view's, so it is not cancelled when
        // the view is destroyed.
        lifecycleScope.launch { DelayedScriptCopyJob(this@HomeFragment) }
        // Show bottom navigation bar
        val activity = activity
        // The smart cast to MenuActivity allows the call, and ?. skips a layout with no bottom
        // bar.
        if (activity is MenuActivity && isAdded) {
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.VISIBLE
            }
        // A sheet over home, such as the app list, closes without making this view again, so the
        // bar is also shown whenever home is the current destination again.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends until the view scope is cancelled, so this watches every
            // destination change while the view lives.
            NavHostFragment.findNavController(this@HomeFragment).currentBackStackEntryFlow.collect {
                if (it.destination.id == R.id.homeFragment && activity is MenuActivity) {
                    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.VISIBLE
                    }
                }
            }
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)

        val app = requireActivity().application as MyApplication
        // Each card is looked up with ?., so a card missing from the layout is skipped and gets no
        // listener.
        view.findViewById<LinearLayout>(R.id.info_holder)?.setOnClickListener(HomeNavClickListener(this, navController, 0))
        view.findViewById<LinearLayout>(R.id.performance_card)?.setOnClickListener(HomeClickListener(this, 0))
        view.findViewById<LinearLayout>(R.id.android_card)?.setOnClickListener(HomeClickListener(this, 1))
        view.findViewById<LinearLayout>(R.id.update_card)?.setOnClickListener(HomeClickListener(this, 2))
        view.findViewById<LinearLayout>(R.id.backup_card)?.setOnClickListener(HomeNavClickListener(this, navController, 1))
        view.findViewById<LinearLayout>(R.id.settings_card)?.setOnClickListener(HomeNavClickListener(this, navController, 2))
        updateModeText()
        }

    fun updateModeText() {
        // Without a view or the label, this returns without doing anything, so calling it from
        // onResume before the view exists is a no-op.
        val root = view ?: return
        val modeTextView = root.findViewById<TextView>(R.id.tv_current_mode) ?: return
        val sharedPref = requireContext().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
        val lastMode = sharedPref.getString("last_mode", "") ?: ""

        // An absent key reads as "", and that or any unknown string shows mode_not_set.
        val modeText = when (lastMode) {
            "battery" -> getString(R.string.mode_battery)
            "balance" -> getString(R.string.mode_balance)
            "performance" -> getString(R.string.mode_performance)
            else -> getString(R.string.mode_not_set)
            }
        modeTextView.text = modeText
        }

    companion object {
        @JvmStatic
        fun showInfoDialog(context: Context) {
            AlertDialog.Builder(context, R.style.RoundedCornersDialog).apply {
                setTitle(context.getText(R.string.quote2))
                setMessage(context.getText(R.string.quote1))
                // A null listener still dismisses the dialog when OK is pressed.
                setPositiveButton(context.getText(R.string.ok), null)
            }.show()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
        }
    }
