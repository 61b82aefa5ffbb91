/*
 * Used as a coroutine body: launch passes a scope, which invoke ignores, and the check and the
 * callback then run in sequence.
 */
package tweaks

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.shell.isRootAvailable
import app.shell.isShizukuAvailable
import com.garralor.magictweak.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The gate every screen and action goes through: access (root or Shizuku) is checked off the
 * main thread, then the callback runs on the main thread; with no access only the no-access
 * dialog shows.
 */
class AccessCheckAction(
    private val callback: () -> Any?,
    private val context: Context,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The check runs on the IO pool and withContext suspends until it returns. Root is tried
        // first, and Shizuku is asked only when root is absent.
        val allowed = withContext(Dispatchers.IO) { isRootAvailable() || isShizukuAvailable() }
        // Back on the main thread, both the callback and the dialog may touch views; the
        // callback's return value is dropped.
        withContext(Dispatchers.Main) {
            if (allowed) {
                callback()
            } else {
                AlertDialog.Builder(context, R.style.Theme_Magictweak_AlertDialog)
                    .setTitle(context.getString(R.string.no_access_title))
                    .setMessage(context.getString(R.string.no_access_message))
                    .setPositiveButton("OK", null)
                    .show()
            }
        }
    }
}
