/*
 * Waits five seconds, then releases the holder's dispatcher, doing nothing when it is null.
 */
package tweaks

import kotlinx.coroutines.delay
import props.PropSwitchManager

class DelayedRelease(
    private val holder: PropSwitchManager
) {

    suspend fun run() {
        delay(5000)
        holder.dispatcher?.release()
    }
}
