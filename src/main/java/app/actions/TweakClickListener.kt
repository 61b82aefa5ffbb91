/*
 * Dispatches one of three button actions from a single listener, casting the two captured values
 * to whatever kind expects. A mismatched pair fails with a ClassCastException on click. Kind 0
 * checks shell access and asks to start a settings scan. Kind 1 hands an app list to the
 * application's action runner, and any other kind switches properties after an access check.
 */
package app.actions

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.blocklist.AppListFragment
import app.shell.isRootAvailable
import app.shell.isShizukuAvailable
import com.garralor.magictweak.MyApplication
import com.garralor.magictweak.R
import com.garralor.magictweak.RecycleFragment
import kotlinx.coroutines.launch
import props.PropSwitchManager
import tweaks.PropSwitchAction
import tweaks.AccessCheckAction

// Shared click listener; kind selects which action runs for the two captured values
class TweakClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Expects first to be a RecycleFragment and second to be the TextView that the scan
            // reports into.
            0 -> {
                val rootAvailable = isRootAvailable()
                val fragment = first as RecycleFragment
                // With neither root nor Shizuku available, only an informational dialog appears.
                // If the fragment has no context at that moment, the click does nothing.
                if (!rootAvailable && !isShizukuAvailable()) {
                    val context = fragment.context
                    if (context != null) {
                        val alertDialogBuilder =
                            AlertDialog.Builder(context, R.style.Theme_Magictweak_AlertDialog)
                        alertDialogBuilder.setTitle(fragment.getString(R.string.no_access_title))
                        alertDialogBuilder.setMessage(fragment.getString(R.string.no_access_message))
                        alertDialogBuilder.setPositiveButton("OK", null)
                        alertDialogBuilder.show()
                    }
                } else {
                    // Access exists, so the user confirms first. The scan starts only from the
                    // positive button, which passes the application, fragment and TextView to
                    // RewardDialogClickListener.
                    val application = fragment.requireActivity().application as MyApplication
                    val alertDialogBuilder =
                        AlertDialog.Builder(fragment.requireContext(), R.style.Theme_Magictweak_AlertDialog)
                    alertDialogBuilder.setTitle(fragment.getString(R.string.recycle_confirm_title))
                    alertDialogBuilder.setMessage(fragment.getString(R.string.recycle_confirm_message))
                    alertDialogBuilder.setNegativeButton(fragment.getString(R.string.cancel), null)
                    alertDialogBuilder.setPositiveButton(
                        fragment.getString(R.string.start_scan),
                        RewardDialogClickListener(application, fragment, second as TextView),
                    )
                    alertDialogBuilder.show()
                }
            }
            1 -> {
                // Expects first to be an AppListFragment and second an ArrayList, which is run as
                // ActionRunner kind 2 on the fragment's activity.
                val fragment = first as AppListFragment
                val application = fragment.requireActivity().application as MyApplication
                application.actionRunner.execute(
                    fragment.requireActivity(),
                    ActionRunner(2, second as ArrayList<*>, fragment),
                )
            }
            else -> {
                // Expects first to be a PropSwitchManager and second its list of PropSetting
                // entries.
                val propSwitchManager = first as PropSwitchManager
                val context = propSwitchManager.context
                val scope = propSwitchManager.lifecycleOwner.lifecycleScope
                @Suppress("UNCHECKED_CAST")
                val action = PropSwitchAction(
                    propSwitchManager,
                    second as List<PropSwitchManager.Companion.PropSetting>,
                    0,
                )
                // The access check runs in the manager's lifecycle scope, so it is cancelled when
                // that owner is destroyed. It wraps the PropSwitchAction built above.
                scope.launch {
                    AccessCheckAction(action, context, null).invoke()
                }
            }
        }
    }
}
