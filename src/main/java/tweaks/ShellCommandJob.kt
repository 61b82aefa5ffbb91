/*
 * Runs one shell command and discards its output.
 */
package tweaks

import app.shell.runCommandAsync

class ShellCommandJob(private val command: String) {
    suspend fun run() {
        runCommandAsync(command)
    }
}
