/*
 * Adds a blocked app to the device-idle whitelist, or removes an unblocked one, via dumpsys and
 * logs the shell output.
 */
package app.blocklist

import android.util.Log
import app.shell.runCommandAsync

class WhitelistToggleJob(
    private val app: AppInfo
) {

    suspend fun run() {
        val sign = if (app.isBlocked) "+" else "-"
        val command = "dumpsys deviceidle whitelist $sign${app.packageName}"

        val result = runCommandAsync(command)

        Log.d("WhitelistResult", "${app.packageName} set with $sign: $result")
    }
}
