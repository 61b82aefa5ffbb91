/*
 * Scans the system, secure and global settings namespaces and counts the keys that the fragment's
 * matcher accepts. A running report is written into the given TextView. After this visible pass,
 * it lists all three namespaces again to feed the fragment's counters. It then offers to clear the
 * matches if any namespace has at least one.
 */
package app.actions

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.shell.runCommandAsync
import com.garralor.magictweak.R
import com.garralor.magictweak.RecycleFragment
import kotlinx.coroutines.delay

suspend fun scanSettingValues(systemPropView: TextView, fragment: RecycleFragment) {
    systemPropView.text = ""

    // Each namespace is typed out, listed, counted and reported, with a half-second pause before
    // the next one.
    listOf("system", "secure", "global").forEach { namespace ->
        with(fragment) { systemPropView.typeText(
            "Scanning values in $namespace settings...",
            3,
            1500,
        ) }
        val result = runCommandAsync("settings list $namespace")
        val valueSafeKeys = RecycleFragment.countMatchingKeys(fragment, result)
        systemPropView.append("\n" + fragment.resources.getString(R.string.value_safe_keys, valueSafeKeys, namespace) + "\n")
        delay(500)
    }

    // These fresh listings, not the per-namespace ones above, decide both the stored counters and
    // whether the dialog appears.
    val updatedSystemSettingsCount =
        RecycleFragment.countMatchingKeys(fragment, runCommandAsync("settings list system"))
    val updatedSecureSettingsCount =
        RecycleFragment.countMatchingKeys(fragment, runCommandAsync("settings list secure"))
    val updatedGlobalSettingsCount =
        RecycleFragment.countMatchingKeys(fragment, runCommandAsync("settings list global"))
    RecycleFragment.updateCounters(
        fragment,
        updatedSystemSettingsCount,
        updatedSecureSettingsCount,
        updatedGlobalSettingsCount,
    )

    systemPropView.append(fragment.getString(R.string.value_scaning_end))

    if (updatedSystemSettingsCount > 0 || updatedSecureSettingsCount > 0 || updatedGlobalSettingsCount > 0) {
        // No dialog is shown if the fragment has lost its context by this point.
        fragment.context?.let { context ->
            val alertDialogBuilder =
                AlertDialog.Builder(
                    context,
                    R.style.Theme_Magictweak_AlertDialog,
                )
            alertDialogBuilder.setTitle(fragment.getString(R.string.settings_value_safe))
            alertDialogBuilder.setMessage(fragment.getString(R.string.settings_value_safe_message))
            // Only Yes acts: it hands the fragment and view to ClearSettingsClickListener, while
            // No just dismisses the dialog.
            alertDialogBuilder.setPositiveButton("Yes", ClearSettingsClickListener(fragment, systemPropView))
            alertDialogBuilder.setNegativeButton("No", null)
            alertDialogBuilder.show()
        }
    }
}
