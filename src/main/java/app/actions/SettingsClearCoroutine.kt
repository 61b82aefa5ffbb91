/*
 * Clears matching system, secure and global settings through shell listings, then reports the
 * remaining counts and shows a completion dialog. It runs in the view lifecycle scope on the main
 * dispatcher, so it can append to the TextView and show the dialog directly while the shell calls
 * suspend.
 */
package app.actions

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.shell.runCommandAsync
import com.garralor.magictweak.MenuActivity
import com.garralor.magictweak.R
import com.garralor.magictweak.RecycleFragment
import kotlinx.coroutines.delay

/**
 * Deletes matching entries in each settings namespace, re-counts what is left, and keeps loading
 * visible for at least five seconds.
 */
suspend fun clearSettings(fragment: RecycleFragment, systemPropView: TextView, activity: MenuActivity) {
    // Taken before the first shell call, so the five-second floor below counts the whole run.
    val startTime = System.currentTimeMillis()
    val systemSettings = runCommandAsync("settings list system")
    // Each namespace is listed just before its own delete, so the three passes run strictly one
    // after another: system, secure, then global.
    RecycleFragment.deleteMatchingSettings(fragment, "system", systemSettings)

    val secureSettings = runCommandAsync("settings list secure")
    RecycleFragment.deleteMatchingSettings(fragment, "secure", secureSettings)

    val globalSettings = runCommandAsync("settings list global")
    RecycleFragment.deleteMatchingSettings(fragment, "global", globalSettings)

    // Blank lines on both sides keep the end marker apart from earlier output in the view.
    val endMessage = "\n${activity.getString(R.string.scan_end)}\n"
    systemPropView.append(endMessage)

    // The lists are read again after deletion, so the counters show what remains rather than what
    // was found.
    val updatedSystemSettings = runCommandAsync("settings list system")
    val updatedSystemSettingsCount = RecycleFragment.countMatchingKeys(fragment, updatedSystemSettings)
    val updatedSecureSettings = runCommandAsync("settings list secure")
    val updatedSecureSettingsCount = RecycleFragment.countMatchingKeys(fragment, updatedSecureSettings)
    val updatedGlobalSettings = runCommandAsync("settings list global")
    val updatedGlobalSettingsCount = RecycleFragment.countMatchingKeys(fragment, updatedGlobalSettings)
    // The counters receive the three remaining counts in system, secure, global order.
    RecycleFragment.updateCounters(
        fragment,
        updatedSystemSettingsCount,
        updatedSecureSettingsCount,
        updatedGlobalSettingsCount,
    )

    val elapsedTime = System.currentTimeMillis() - startTime
    // Pads the total run to 5000 ms. With 1200 ms elapsed it waits 3800 ms, and past 5000 ms it
    // does not wait.
    val remainingTime = 5000 - elapsedTime
    if (remainingTime > 0) delay(remainingTime)
    // Called after the wait, so the animation never hides sooner than five seconds after
    // startTime.
    activity.hideLoading()

    // Skipped if the fragment has been detached by now.
    fragment.context?.let { context ->
        val alertDialogBuilder =
            AlertDialog.Builder(context, R.style.Theme_Magictweak_AlertDialog)
        alertDialogBuilder.setTitle(activity.getString(R.string.boost_complete))
        alertDialogBuilder.setMessage(activity.getString(R.string.boost_complete_message))
        alertDialogBuilder.setPositiveButton("OK", null)
        alertDialogBuilder.show()
    }
}
