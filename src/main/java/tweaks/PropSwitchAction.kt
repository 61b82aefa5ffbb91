/*
 * Runs in the manager's lifecycle scope and returns the launched Job; refresh is reached only
 * after the last enable command.
 */
package tweaks

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import props.PropSwitchManager

/**
 * "Optimize now": applies every setting's enable commands, then refreshes the switches.
 */
class PropSwitchAction(
    private val manager: PropSwitchManager,
    private val settings: List<PropSwitchManager.Companion.PropSetting>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = manager.lifecycleOwner.lifecycleScope.launch {
        // Settings are taken in list order, and each one's commands in order too.
        settings.forEach { state -> state.setting.enableCommands.forEach { ShellCommandJob(it).run() } }
        manager.refresh()
    }
}
