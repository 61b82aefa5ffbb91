/*
 * Sets the RUN_IN_BACKGROUND app op of the given package to ignore with a shell command, then logs
 * the command's output.
 */
package app.actions

import android.util.Log
import app.shell.runCommandAsync

suspend fun denyRunInBackground(packageName: String) {
    val command = "cmd appops set $packageName RUN_IN_BACKGROUND ignore"
    val result = runCommandAsync(command)
    Log.d("AppOpsResult", "$packageName set to IGNORE: $result")
}
