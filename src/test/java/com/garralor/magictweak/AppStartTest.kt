/*
 * Starts the app from a fresh device state and checks where it lands and what start-up leaves
 * behind, plus the message line's limit.
 */
package com.garralor.magictweak

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun device() {
        newDevice()
    }

    @Test
    fun startsOnHomeWithStartUpDone() {
        val activity = startApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        // The home fragment must be the navigation host's primary child, not just the current
        // destination id.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        val app = activity.application as MyApplication
        // Reading a lateinit before it is set throws, so this line also proves that onCreate
        // assigned both.
        assertTrue(app.rewardAdManager !== null && app.rewardedInterstitialAdManager !== null)
        // The Shizuku check found no Shizuku, and the loading animation went when start-up ended.
        assertEquals("Shizuku not available, running without it", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.lottieAnimationView.visibility)
    }

    @Test
    fun theMessageLineKeepsTheLastFive() {
        val activity = startApp()
        (1..6).forEach { activity.showMessage("line $it") }
        assertEquals((2..6).joinToString("\n") { "line $it" }, activity.messageView?.text.toString())
    }
}
