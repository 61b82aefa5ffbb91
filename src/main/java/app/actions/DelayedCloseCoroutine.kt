/*
 * Waits five seconds, hides the loading indicator, and then runs the given task, in that order.
 */
package app.actions

import com.garralor.magictweak.MenuActivity
import kotlinx.coroutines.delay

suspend fun runDelayedClose(activity: MenuActivity, task: ModeSelectTask) {
    delay(5000)
    activity.hideLoading()
    task.invoke()
}
