/*
 * Drives the mode screen end to end. Each test opens it through the bottom bar and picks or
 * restores a mode. It then checks the shell state that device reads, the stored mode and the
 * screen.
 */
package com.garralor.magictweak

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoostedTest {
    /**
     * Same file and key that PowerModeWriter writes.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)

    @Before
    fun device() {
        newDevice()
        addInternet()
    }

    private fun openBoosted(done: () -> Boolean = { false }): MenuActivity {
        val activity = startApp()
        // Selecting the item in code goes through the bar's item-selected listener, as a tap
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.boostedFragment
        settle(3500, done)
        return activity
    }

    private fun highlighted(activity: MenuActivity) = listOf(R.id.battery_option, R.id.balance_option, R.id.performance_option)
        .filter { shadowOf(activity.findViewById<View>(it).background).createdFromResId == R.drawable.camera_background_blur_optimized }

    @Test
    fun choosingBalanceAppliesItAfterTheAdAndTheDelay() {
        val activity = openBoosted()
        activity.findViewById<View>(R.id.balance_option).performClick()
        // The loading animation must be on screen within the first second after the click.
        settle(1000) { activity.lottieAnimationView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.lottieAnimationView.visibility)
        settle(9000) { device("getprop magic.mode") == "balance" }
        // Extra time after the shell property changes, before the stored mode and the views are
        // read.
        settle(3000)
        assertEquals("balance", prefs.getString("last_mode", null))
        assertEquals("Balance", activity.findViewById<TextView>(R.id.mode_status).text.toString())
        // The bar and its label must agree: 75 and "75%".
        assertEquals(75, activity.findViewById<ProgressBar>(R.id.mode_progress).progress)
        assertEquals("75%", activity.findViewById<TextView>(R.id.progress_value).text.toString())
        assertEquals(listOf(R.id.balance_option), highlighted(activity))
        assertEquals("0", device("settings get global low_power"))
        assertEquals(View.GONE, activity.lottieAnimationView.visibility)
    }

    @Test
    fun theStoredModeComesBackAndBatteryUndoesPerformance() {
        // commit writes synchronously, so the stored mode exists before the app starts.
        prefs.edit().putString("last_mode", "performance").commit()
        val activity = openBoosted { device("settings get system sustained_performance_mode") == "1" }
        settle(3500)
        assertEquals("Performance", activity.findViewById<TextView>(R.id.mode_status).text.toString())
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.mode_progress).progress)
        assertEquals(listOf(R.id.performance_option), highlighted(activity))
        assertEquals("1", device("settings get system sustained_performance_mode"))

        activity.findViewById<View>(R.id.battery_option).performClick()
        settle(12000) { device("getprop magic.mode") == "battery" }
        assertEquals("battery", prefs.getString("last_mode", null))
        assertEquals("Deep Battery", activity.findViewById<TextView>(R.id.mode_status).text.toString())
        // Battery brings sustained_performance_mode back to 0, the value
        // ModeHelper.resetPerformance writes, and turns low_power on.
        assertEquals("0", device("settings get system sustained_performance_mode"))
        assertEquals("1", device("settings get global low_power"))
    }
}
