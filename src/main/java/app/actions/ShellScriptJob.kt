/*
 * Runs msunknown.sh from the given directory through sh via runCommandAsync and logs the result.
 */
package app.actions

import android.util.Log
import app.shell.runCommandAsync
import java.io.File

suspend fun ShellScriptJob(scriptDir: File) {
    val cmd = "sh ${File(scriptDir, "msunknown.sh").absolutePath}"
    val result = runCommandAsync(cmd)
    Log.d("ScriptExecution", "Result: $result")
}
