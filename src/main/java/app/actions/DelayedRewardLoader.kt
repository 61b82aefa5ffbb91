/*
 * Waits five seconds, then asks the manager to load an ad.
 */
package app.actions

import android.content.Context
import kotlinx.coroutines.delay

suspend fun loadRewardAfterDelay(manager: RewardAdManager, context: Context) {
    delay(5000)
    manager.loadAd(context)
}
