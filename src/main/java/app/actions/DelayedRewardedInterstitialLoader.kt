/*
 * Waits five seconds, then asks the rewarded interstitial manager to load.
 */
package app.actions

import android.content.Context
import kotlinx.coroutines.delay

suspend fun loadRewardedInterstitialAfterDelay(manager: RewardedInterstitialAdManager, context: Context) {
    delay(5000)
    manager.loadAd(context)
}
