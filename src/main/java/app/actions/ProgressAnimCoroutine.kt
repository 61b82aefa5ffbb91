/*
 * Animates a progress bar and its percentage label from 0 up to duration, with one step every 30
 * ms.
 */
package app.actions

import android.widget.ProgressBar
import android.widget.TextView
import com.garralor.magictweak.BoostedFragment
import com.garralor.magictweak.R
import kotlinx.coroutines.delay

suspend fun runProgressAnim(
    duration: Int,
    progressBar: ProgressBar,
    textView: TextView,
    fragment: BoostedFragment,
) {
    // A negative duration leaves the views untouched. The range is inclusive, so a duration of 100
    // gives 101 updates over about three seconds.
    if (duration < 0) return

    for (progress in 0..duration) {
        progressBar.progress = progress

        val progressText = fragment.resources.getString(R.string.progress_percentage, progress)
        textView.text = progressText

        delay(30)
    }
}
