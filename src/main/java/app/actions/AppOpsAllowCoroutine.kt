/*
 * Sets the RUN_IN_BACKGROUND app op of the given package to allow with a shell command, then logs
 * the command's output.
 */
package app.actions

import android.util.Log
import app.shell.runCommandAsync

suspend fun allowRunInBackground(packageName: String) {
    val command = "cmd appops set $packageName RUN_IN_BACKGROUND allow"
    val result = runCommandAsync(command)
    Log.d("AppOpsResult", "$packageName set to ALLOW: $result")
}
