/*
 * Runs MenuDelayJob on IO and, only once it returns, MenuLoadJob with the activity on Main.
 */
package app.actions

import com.garralor.magictweak.MenuActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MenuStartupJob(activity: MenuActivity) {
    withContext(Dispatchers.IO) { MenuDelayJob() }
    withContext(Dispatchers.Main) { MenuLoadJob(activity) }
}
