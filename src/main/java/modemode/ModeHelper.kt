/*
 * Mode helpers: an access test, a shell command that resets sustained performance, and a lookup
 * that puts a bundled script on disk and returns its path.
 */
package modemode

import android.content.Context
import app.shell.isRootAvailable
import app.shell.isShizukuAvailable
import app.shell.runCommandAsync
import com.garralor.magictweak.R
import java.io.File

object ModeHelper {
    /**
     * A mode is applied only with root or Shizuku.
     */
    fun isModeAllowed(context: Context): Boolean = isRootAvailable() || isShizukuAvailable()

    /**
     * Puts back what fa22.sh set for performance mode.
     */
    suspend fun resetPerformance(context: Context) {
        runCommandAsync("settings put system sustained_performance_mode 0")
    }

    /**
     * Path of the named script in the files folder, copied from res/raw when it is not there yet.
     */
    fun prepareScript(context: Context, name: String): String {
        // An existing file is returned untouched, so a script is copied from resources only while
        // the file is absent.
        val file = File(context.filesDir, name)
        if (!file.exists()) {
            val id = when (name) {
                "bt00.sh" -> R.raw.bt00
                "ba11.sh" -> R.raw.ba11
                else -> R.raw.fa22
            }
            // use closes both streams, even when the copy throws.
            context.resources.openRawResource(id).use { i -> file.outputStream().use { i.copyTo(it) } }
        }
        return file.absolutePath
    }
}
