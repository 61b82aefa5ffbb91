/*
 * Waits 500 ms, then launches ScriptCopyJob on IO within the fragment's lifecycle scope, returning
 * without awaiting it.
 */
package app.actions

import androidx.lifecycle.lifecycleScope
import com.garralor.magictweak.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun DelayedScriptCopyJob(fragment: HomeFragment) {
    delay(500)
    fragment.lifecycleScope.launch(Dispatchers.IO) {
        ScriptCopyJob(fragment)
    }
}
