/*
 * hideLoading runs only once the Shizuku check's scope has completed; if the check throws, the
 * exception skips it and the loading animation stays.
 */
package app.actions

import com.garralor.magictweak.MenuActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The start-up part that runs on the main thread: the Shizuku check, then the loading animation
 * is hidden.
 */
suspend fun MenuLoadJob(activity: MenuActivity) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(ShizukuCheckSuspend(activity, null) as suspend CoroutineScope.() -> Any?)
    activity.hideLoading()
}
