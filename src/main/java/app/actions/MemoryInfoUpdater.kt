/*
 * Refreshes the fragment's tv_memory label once a second with used and total RAM from
 * ActivityManager, until the scope's job ends or the fragment loses its context.
 */
package app.actions

import android.app.ActivityManager
import android.widget.TextView
import android.content.Context
import com.garralor.magictweak.HomeFragment
import com.garralor.magictweak.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun MemoryInfoUpdater(scope: CoroutineScope, fragment: HomeFragment) {
    // A scope with no Job counts as active, so only the missing context then stops the loop.
    while (scope.coroutineContext[Job]?.isActive != false) {
        val ctx = fragment.context ?: break
        val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Dividing by a float keeps the fraction, e.g. 8589934592 bytes gives 8.0, shown as "8.0".
        val totalGb = memoryInfo.totalMem / (1024f * 1024 * 1024)
        val availGb = memoryInfo.availMem / (1024f * 1024 * 1024)
        val usedGb = totalGb - availGb
        val text = ctx.getString(
            R.string.mem_format,
            String.format(Locale.US, "%.1f", usedGb),
            String.format(Locale.US, "%.1f", totalGb)
        )
        fragment.view?.findViewById<TextView?>(R.id.tv_memory)?.text = text
        delay(1000)
    }
}
