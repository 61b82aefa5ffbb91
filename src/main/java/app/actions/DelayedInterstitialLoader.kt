/*
 * Waits five seconds without blocking a thread, then asks the manager to load an interstitial with
 * the given context.
 */
package app.actions

import android.content.Context
import kotlinx.coroutines.delay

suspend fun loadInterstitialAfterDelay(manager: InterstitialAdManager, context: Context) {
    // If cancelled during this wait, the interstitial is never loaded.
    delay(5000)
    manager.loadInterstitial(context)
}
