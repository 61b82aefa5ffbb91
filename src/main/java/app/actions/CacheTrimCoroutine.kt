/*
 * Trims app caches while reporting each stage to the user. It measures the cache size, waits, runs
 * the trim command, measures again, and shows each figure. Progress messages go through the
 * fragment's current activity, so they are skipped when the fragment is detached. The closing
 * dialog and hideLoading use the activity that was passed in.
 */
package app.actions

import android.util.Log
import app.shell.runCommandAsync
import com.garralor.magictweak.MenuActivity
import com.garralor.magictweak.PerformanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun trimCache(fragment: PerformanceFragment, activity: MenuActivity) {
    (fragment.activity as? MenuActivity)?.showMessage("Scanning cache usage...")
    val initialCacheSize = PerformanceFragment.scanCacheSize(fragment)
    (fragment.activity as? MenuActivity)?.showMessage(
        "Initial cache size: ${initialCacheSize}MB",
    )

    // Pauses five seconds so the initial size stays on screen before trimming starts.
    delay(5000)

    // Asks the package manager to free cached files until 64G of storage is available.
    val result = runCommandAsync("pm trim-caches 64G")
    Log.d("BoostCommand", "Command result: $result")

    val finalCacheSize = PerformanceFragment.scanCacheSize(fragment)
    (fragment.activity as? MenuActivity)?.showMessage(
        "Final cache size: ${finalCacheSize}MB",
    )

    withContext(Dispatchers.Main,
        ShowLoadingDialog(null, activity, fragment) as suspend CoroutineScope.() -> Any?
    )
    activity.hideLoading()
}
