/*
 * Sets up the performance screen and holds the cache-size scan. When the view is created, it
 * launches an access check in the view's lifecycle scope and builds a PropSwitchManager over five
 * enable/disable groups of setprop and settings commands. It hands the manager's switch states to
 * a tap handler, tints a status icon from current memory use, and attaches a listener to the cache
 * cleaner text. The companion's scanCacheSize awaits one shell command per package and switches to
 * Dispatchers.Main for each message it shows. propSwitchManager is assigned only in onViewCreated,
 * which the standard fragment lifecycle runs before onResume.
 */
package com.garralor.magictweak

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.actions.ActionDispatcher
import app.actions.NoOpCallback
import app.actions.MultiClickListener
import app.actions.ShowCacheSizeMessage
import app.actions.ShowMessageOnMenu
import app.actions.TweakClickListener
import app.shell.runCommandAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import props.PropSwitchManager
import tweaks.AccessCheckAction
import tweaks.SettingPair

class PerformanceFragment : Fragment(R.layout.fragment_performance) {

    /**
     * Assigned in onViewCreated; by the lateinit rule, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var propSwitchManager: PropSwitchManager

    override fun onResume() {
        super.onResume()
        // refresh() runs again on every resume, in addition to the call made while the view is
        // built.
        propSwitchManager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The access check is tied to the view lifecycle, so it is cancelled when the view is destroyed
        // rather than when the fragment is.
        val context = requireContext()
        val fragmentLifecycleScope = viewLifecycleOwner.lifecycleScope
        val noOpCallback = NoOpCallback(0)
        fragmentLifecycleScope.launch {
            AccessCheckAction(noOpCallback, context, null).invoke()
        }

        // Each SettingPair holds lists of commands, so one switch can run several of them. For
        // example, the animation group sets all three scales to 0.25 on enable and back to 1.0 on
        // disable.
        propSwitchManager = PropSwitchManager(
            settings = listOf(
                SettingPair(
                    enableCommands = listOf("setprop debug.performance.tuning 1"),
                    disableCommands = listOf("setprop debug.performance.tuning 0")
                ),
                SettingPair(
                    enableCommands = listOf("setprop debug.hwui.fps_divisor 1"),
                    disableCommands = listOf("setprop debug.hwui.fps_divisor 0")
                ),
                SettingPair(
                    enableCommands = listOf(
                        "settings put global window_animation_scale 0.25",
                        "settings put global transition_animation_scale 0.25",
                        "settings put global animator_duration_scale 0.25"
                    ),
                    disableCommands = listOf(
                        "settings put global window_animation_scale 1.0",
                        "settings put global transition_animation_scale 1.0",
                        "settings put global animator_duration_scale 1.0"
                    )
                ),
                SettingPair(
                    enableCommands = listOf("settings put global force_all_apps_standby 1"),
                    disableCommands = listOf("settings put global force_all_apps_standby 0")
                ),
                SettingPair(
                    enableCommands = listOf(
                        "setprop debug.sf.showfps 1",
                        "setprop debug.sf.showcpu 1",
                        "setprop debug.sf.showbackground 1",
                        "setprop debug.sf.showupdates 1"
                    ),
                    disableCommands = listOf(
                        "setprop debug.sf.showfps 0",
                        "setprop debug.sf.showcpu 0",
                        "setprop debug.sf.showbackground 0",
                        "setprop debug.sf.showupdates 0"
                    )
                )
            ),
            view = view,
            context = context,
            lifecycleOwner = viewLifecycleOwner
        )

        // Both handlers are set before the first refresh() call below. The integer argument is the
        // only thing that differs between the two dispatchers.
        propSwitchManager.onEnable = ActionDispatcher(0, this)
        propSwitchManager.onDisable = ActionDispatcher(1, this)
        propSwitchManager.refresh()


        // states() is read after refresh() and is passed with code 2 to the listener on the
        // optimize_now text.
        val switchGroups = propSwitchManager.states()
        // The lookup goes through propSwitchManager.view, which is the same view passed to the
        // manager above.
        val textView: TextView = propSwitchManager.view.findViewById(R.id.optimize_now)

        textView.setOnClickListener(
            TweakClickListener(
                2,
                propSwitchManager,
                switchGroups
            )
        )

        val performanceMonitor: ImageView = view.findViewById(R.id.performance_status_icon)
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // Both figures are converted from bytes to MiB. The units cancel in the ratio, so only the
        // percentage computed next matters.
        val totalMemory = memoryInfo.totalMem.toFloat() / (1024.0f * 1024.0f)
        val availMemory = memoryInfo.availMem.toFloat() / (1024.0f * 1024.0f)
        val memoryUsage = ((totalMemory - availMemory) / totalMemory * 100)

        // The float percentage is truncated before matching, so 50.9 counts as 50 (green) and 75.9
        // as 75 (yellow). For example, 4096 MiB total with 1024 MiB free gives 75, which is
        // yellow; any value from 76 up falls to red.
        when (memoryUsage.toInt()) {
            in 0..50 -> {
                performanceMonitor.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.green)
            }

            in 51..75 -> {
                performanceMonitor.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.yellow)
            }

            else -> {
                performanceMonitor.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.red)
            }
        }

        view.findViewById<TextView>(R.id.cache_cleaner_text).setOnClickListener(
            MultiClickListener(this@PerformanceFragment, 0)
        )
    }

    companion object {
        /**
         * Lists every directory in /data/data and sums the byte size of each one's cache
         * directory. Returns the total in MB.
         */
        suspend fun scanCacheSize(performanceFragment: PerformanceFragment): Long {
            var totalSize = 0L

            // The ls output is split on newlines below, giving one directory name per line.
            val packageNames = runCommandAsync("ls /data/data")
            val menuActivity = performanceFragment.activity as? MenuActivity

            menuActivity?.showMessage("")


            packageNames.split("\n").toTypedArray().forEach { packageName ->
                val duOutput = runCommandAsync("du -sb /data/data/$packageName/cache")
                val message = "Package: $packageName, SizeResult: $duOutput"
                Log.d("CacheScanner", message)
                // Each package's line is shown on the main thread. The loop waits for that before
                // parsing the size, so messages appear in directory order.
                withContext(Dispatchers.Main, ShowMessageOnMenu(performanceFragment, message, null) as suspend CoroutineScope.() -> Any?)

                // du -sb prints the byte count, a tab and then the path, so the first
                // tab-separated field is the size. For example, "20480<tab>/data/data/x/cache"
                // adds 20480. Output that does not start with a number, such as an error, adds 0.
                totalSize += duOutput.split("\t").toTypedArray().firstOrNull()?.toLongOrNull() ?: 0
            }

            // Integer division truncates. Example: 5000000 bytes gives 4 MB.
            val finalResult = totalSize / (1024 * 1024)

            // The MB total is shown on the main thread before it is returned to the caller.
            withContext(Dispatchers.Main, ShowCacheSizeMessage(performanceFragment, finalResult, null) as suspend CoroutineScope.() -> Any?)

            return finalResult
        }
    }
}
