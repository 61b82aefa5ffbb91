/*
 * Checks the performance screen's five switches against device settings and properties. It covers
 * their start state read from the device, turning one switch off, optimize-now turning them all
 * on, and the show-FPS switch setting two properties together. Every check reads back through
 * device(), so it sees what the commands left on the device and not only the switch state.
 */
package com.garralor.magictweak

import android.app.ActivityManager
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PerformanceTest {
    /**
     * Order matters: indexes 2 and 4 below are the animation-scale and show-FPS switches.
     */
    private val switchIds = listOf(
        R.id.switch_performance_tuning, R.id.switch_fps_divisor, R.id.switch_animation_scale,
        R.id.switch_app_standby, R.id.switch_show_fps,
    )

    @Test
    fun switchesShowTheDeviceToggleAndOptimizeNowApplyTheirCommands() {
        newDevice()
        // Only these two values are seeded, so the first and third switches should start on and
        // the rest off.
        device("setprop debug.performance.tuning 1; settings put global window_animation_scale 0.25")
        val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 2L shl 30 })
        val activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.performanceFragment
        settle(3000) { activity.findViewById<SwitchCompat>(R.id.switch_animation_scale)?.isChecked == true }
        // The wait above watches one switch only; the extra time lets the others finish reading
        // the device.
        settle(500)
        val switches = switchIds.map { activity.findViewById<SwitchCompat>(it) }
        assertEquals(listOf(true, false, true, false, false), switches.map { it.isChecked })
        assertEquals(
            ContextCompat.getColor(activity, R.color.yellow),
            activity.findViewById<ImageView>(R.id.performance_status_icon).imageTintList?.defaultColor,
        )

        // Turning the animation-scale tweak off puts the three scales back to 1.0.
        switches[2].performClick()
        // settle ends once one scale reads 1.0, and the check two lines down then requires all
        // three.
        settle { device("settings get global animator_duration_scale") == "1.0" }
        assertEquals(View.VISIBLE, activity.lottieAnimationView.visibility)
        assertEquals("1.0\n1.0\n1.0", device("settings get global window_animation_scale; settings get global transition_animation_scale; settings get global animator_duration_scale"))
        assertFalse(switches[2].isChecked)
        settle(5500)
        assertEquals("the loading animation goes when the toggle is done", View.GONE, activity.lottieAnimationView.visibility)

        activity.findViewById<View>(R.id.optimize_now).performClick()
        // After optimize_now, transition_animation_scale reads 0.25 again, replacing the 1.0 left
        // by the earlier toggle.
        settle(1000) { switches.all { it.isChecked } }
        assertTrue(switches.all { it.isChecked })
        assertEquals("0.25", device("settings get global transition_animation_scale"))
        assertEquals("1\n1", device("getprop debug.sf.showfps; getprop debug.sf.showupdates"))

        switches[4].performClick()
        // The show-FPS switch sets debug.sf.showfps and debug.sf.showupdates together; waiting on
        // the second and then checking both covers them as a pair.
        settle { device("getprop debug.sf.showupdates") == "0" }
        assertEquals("0\n0", device("getprop debug.sf.showfps; getprop debug.sf.showupdates"))
        switches[4].performClick()
        settle { device("getprop debug.sf.showupdates") == "1" }
        assertEquals("1\n1", device("getprop debug.sf.showfps; getprop debug.sf.showupdates"))
    }
}
