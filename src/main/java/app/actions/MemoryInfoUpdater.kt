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
    // With no Job in the context the check sees null, and the loop still runs.
    while (scope.coroutineContext[Job]?.isActive != false) {
        // Stops once the fragment is detached.
        val ctx = fragment.context ?: break
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Binary gigabytes, with float division: 8589934592 bytes gives 8.0.
        val t = mi.totalMem / (1024f * 1024 * 1024)
        val a = mi.availMem / (1024f * 1024 * 1024)
        val u = t - a
        val text = ctx.getString(
            R.string.mem_format,
            String.format(Locale.US, "%.1f", u),
            String.format(Locale.US, "%.1f", t)
        )
        // A missing view skips this tick.
        fragment.view?.findViewById<TextView?>(R.id.tv_memory)?.text = text
        delay(1000)
    }
}
