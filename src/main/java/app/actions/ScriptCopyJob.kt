/*
 * Copies four raw resources into the app's internal files directory as executable scripts, then
 * runs the block returned by HomeCopySuspend for that directory on the main dispatcher.
 */
package app.actions

import android.util.Log
import com.garralor.magictweak.HomeFragment
import com.garralor.magictweak.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun ScriptCopyJob(fragment: HomeFragment) {
    val files = listOf(Pair(R.raw.bt00, "bt00.sh"), Pair(R.raw.ba11, "ba11.sh"), Pair(R.raw.fa22, "fa22.sh"), Pair(R.raw.msunknown, "msunknown.sh"))
    val dir = fragment.requireContext().filesDir
    files.forEach { (id, name) ->
        val f = File(dir, name)
        if (f.exists()) f.delete()
        val d = fragment.requireContext().filesDir ?: throw IOException("Internal storage not available")
        if (!d.exists()) Log.d("ScriptCopy", "Directory created: ${d.mkdirs()}")
        val out = File(d, name)
        Log.d("ScriptCopy", "Output file path: ${out.absolutePath}")
        // Streams in 8 KB chunks until read returns -1, and the use blocks close both streams even
        // if a write throws.
        fragment.resources.openRawResource(id).use { i -> FileOutputStream(out).use { o -> val buffer = ByteArray(8192); var r: Int; while (i.read(buffer).also { r = it } >= 0) o.write(buffer, 0, r) } }
        // setExecutable(true) sets only the owner's execute bit, and its result is just logged,
        // not checked.
        Log.d("ScriptCopy", "Set executable: ${out.setExecutable(true)}")
        Log.d("ScriptCopy", "File $name copied to internal storage and executable set")
    }
    // The value from HomeCopySuspend is cast to a suspend block and executed on Main after all
    // four files are written.
    withContext(Dispatchers.Main, HomeCopySuspend(fragment, dir, null) as suspend CoroutineScope.() -> Any?)
}
