/*
 * Runs the root check in a child scope and logs its result; coroutineScope returns only after the
 * check finishes and rethrows any failure from it.
 */
package app.actions

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The start-up part that runs off the main thread: the root request.
 */
suspend fun MenuDelayJob() {
    @Suppress("UNCHECKED_CAST")
    val granted = coroutineScope(RootCheckSuspend(2, null) as suspend CoroutineScope.() -> Any?)
    Log.d("MenuStartup", "Root granted: $granted")
}
