/*
 * Checks the ad managers under Robolectric: start-up loading, no network, retry limits,
 * interstitial show and reload, and the reward dismissal path. Each test begins with newDevice,
 * and network is present only where addInternet is called.
 */
package com.garralor.magictweak

import androidx.lifecycle.lifecycleScope
import app.actions.ActionDispatcher
import app.actions.ActionRunner
import app.actions.InterstitialAdManager
import app.actions.InterstitialLoadCallback
import app.actions.RewardAdCallback
import app.actions.RewardAdManager
import app.actions.RewardEarnedListener
import app.actions.RewardLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One load error, built by hand and fed to the failure callbacks in place of a real failed
     * request.
     */
    private val error = LoadAdError(3, "No fill", "test", null, null)

    @Before
    fun device() {
        newDevice()
    }

    @Test
    fun startUpLoadsAllThreeAds() {
        addInternet()
        val app = startApp().application as MyApplication
        // All three ads must be loaded by the application's own start-up, with no manager called
        // here.
        settle(1000) { app.interstitialAdManager.payload != null && app.rewardAdManager.rewardAd != null && app.rewardedInterstitialAdManager.target != null }
        assertTrue(app.interstitialAdManager.payload is InterstitialAd)
        assertNotNull(app.rewardAdManager.rewardAd)
        assertNotNull(app.rewardedInterstitialAdManager.target)
    }

    @Test
    fun withoutInternetNothingLoads() {
        val manager = InterstitialAdManager()
        val rewards = RewardAdManager()
        manager.loadInterstitial(context)
        rewards.loadAd(context)
        settle(2000)
        // Both loads must have finished, with nothing busy, and must have stored no ad.
        assertFalse(manager.busy || rewards.isLoading)
        assertNull(manager.payload)
        assertNull(rewards.rewardAd)
    }

    @Test
    fun failedLoadsRetryUpToTheCountThenStop() {
        addInternet()
        val manager = InterstitialAdManager()
        InterstitialLoadCallback(manager, context).onAdFailedToLoad(error)
        // One failure moves state from 0 to 1.
        assertEquals(1, manager.state)
        settle(6000) { manager.payload != null }
        assertNotNull("the retry loads again", manager.payload)
        // A successful retry puts state back to 0.
        assertEquals(0, manager.state)

        val stopped = InterstitialAdManager()
        stopped.state = 3
        InterstitialLoadCallback(stopped, context).onAdFailedToLoad(error)
        settle(6000)
        // At 3 a failure changes nothing and no retry loads, so 3 is the interstitial's stop
        // point.
        assertEquals(3, stopped.state)
        assertNull(stopped.payload)

        val rewards = RewardAdManager()
        rewards.retryCount = 2
        RewardLoadCallback(rewards, context).onAdFailedToLoad(error)
        settle(12000)
        // From 2, one failure reaches 3 and no ad arrives within the wait, so the reward manager
        // stops there as well.
        assertEquals(3, rewards.retryCount)
        assertNull(rewards.rewardAd)
    }

    @Test
    fun aShownInterstitialClosesOnceAndAReloadFollows() {
        addInternet()
        val activity = startApp()
        val manager = InterstitialAdManager()
        var closed = 0
        manager.showInterstitial(activity) { closed++ }
        assertEquals("no ad ready: the caller goes on at once", 1, closed)
        settle(1500) { manager.payload != null }
        assertNotNull(manager.payload)

        // With an ad loaded, the callback waits for the close, which brings closed to 2, and the
        // manager then loads the next ad.
        manager.showInterstitial(activity) { closed++ }
        settle(1500)
        assertEquals(2, closed)
        assertNotNull("reloaded after the close", manager.payload)
    }

    @Test
    fun aDismissedRewardRunsTheActionOnlyWhenEarned() {
        val activity = startApp()
        var runs = 0
        val runner = ActionRunner(3, activity.lifecycleScope, { _: List<String> -> runs++ })
        val dispatcher = ActionDispatcher(4, RecycleFragment())
        // The earned flag is false here, so dismissal must not run the action and shows a dialog
        // instead.
        RewardAdCallback(RewardAdManager(), dispatcher, activity, Ref.BooleanRef(), runner, null, RewardEarnedListener())
            .onAdDismissedFullScreenContent()
        settle(500)
        assertEquals(0, runs)
        assertTrue("asks whether to go on without the ad", ShadowDialog.getLatestDialog().isShowing)

        // With the flag set to true, the same dismissal runs the action exactly once.
        val earned = Ref.BooleanRef().apply { element = true }
        RewardAdCallback(RewardAdManager(), dispatcher, activity, earned, runner, null, RewardEarnedListener())
            .onAdDismissedFullScreenContent()
        settle(500) { runs == 1 }
        assertEquals(1, runs)
    }
}
