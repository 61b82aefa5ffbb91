/*
 * Reads the magic_tweak list file through the shell and passes its non-blank lines, in order, to
 * the listener.
 */
package tweaks

import app.shell.runCommandAsync

class MagicTweakLoader(
    private val listener: (List<String>) -> Unit
) {

    suspend fun load() {
        val output = runCommandAsync(
            "cat /storage/emulated/0/MAGIC/List/magic_tweak"
        )

        val lines = output
            .split("\n")
            .filter { !it.isBlank() }

        listener(lines)
    }
}
