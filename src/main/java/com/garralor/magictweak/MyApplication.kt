/*
 * Creates the three ad managers in onCreate, before any activity runs. It then starts the ads SDK
 * on an IO coroutine, so the main thread is not held during setup.
 */
package com.garralor.magictweak

import android.app.Activity
import android.app.Application
import app.actions.InterstitialAdManager
import app.actions.MobileAdsInitTask
import app.actions.RewardAdManager
import app.actions.RewardedInterstitialAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyApplication : Application() {

    /**
     * Set in onCreate; reading one before then throws UninitializedPropertyAccessException.
     */
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var rewardAdManager: RewardAdManager
    lateinit var rewardedInterstitialAdManager: RewardedInterstitialAdManager
    val actionRunner = MainThreadRunner()

    override fun onCreate() {
        super.onCreate()
        interstitialAdManager = InterstitialAdManager()
        rewardAdManager = RewardAdManager()
        rewardedInterstitialAdManager = RewardedInterstitialAdManager()
        // The ads SDK starts off the main thread; its listener then loads the three ads.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = MobileAdsInitTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Runs a callback for an activity, on that activity's main thread.
     */
    class MainThreadRunner {
        /**
         * runOnUiThread runs the callback at once when already on that thread and posts it
         * otherwise; the callback's result is dropped.
         */
        fun execute(activity: Activity, callback: () -> Any?) = activity.runOnUiThread { callback() }
    }
}
