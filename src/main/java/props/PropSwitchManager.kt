/*
 * Wires five switches to shell-driven settings by list index. Clicking one runs that setting's
 * enable or disable commands and then re-reads that switch, while refresh re-reads all of them.
 * All work runs in the owner's lifecycle scope.
 */
package props

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garralor.magictweak.R
import kotlinx.coroutines.launch
import tweaks.DelayedRelease
import tweaks.SettingPair
import tweaks.ShellCommandJob
import tweaks.SwitchStateUpdater

/**
 * Binds each SettingPair to its switch on the performance screen, in order. onEnable and
 * onDisable bracket the work: a refresh, or a toggle until DelayedRelease releases it.
 */
class PropSwitchManager(
    val settings: List<SettingPair>,
    val view: View,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Hooks set by the owner; a null hook is skipped.
     */
    var onEnable: (() -> Any?)? = null
    var onDisable: (() -> Any?)? = null

    // Held while a toggle's work is running; released by DelayedRelease.
    var dispatcher: Dispatcher? = null

    /**
     * Order matters: switch i belongs to settings[i], so settings needs an entry for each of the
     * five switches a user can click.
     */
    private val switches = listOf(
        R.id.switch_performance_tuning,
        R.id.switch_fps_divisor,
        R.id.switch_animation_scale,
        R.id.switch_app_standby,
        R.id.switch_show_fps,
    ).map { view.findViewById<SwitchCompat>(it) }

    init {
        // A click listener, so that a refresh setting the checked state runs no commands.
        switches.forEachIndexed { index, switch -> switch.setOnClickListener { toggle(index, switch.isChecked) } }
    }

    /**
     * onEnable runs at once; onDisable runs only after every switch has been updated in the
     * coroutine.
     */
    fun refresh() {
        onEnable?.invoke()
        lifecycleOwner.lifecycleScope.launch {
            settings.forEachIndexed { index, setting -> SwitchStateUpdater(setting, switches, index).update() }
            onDisable?.invoke()
        }
    }

    /**
     * Wraps each setting, in order, in the type PropSwitchAction takes.
     */
    fun states(): List<PropSetting> = settings.map { PropSetting(it) }

    private fun toggle(index: Int, enabled: Boolean) {
        onEnable?.invoke()
        // The release clears the field before calling onDisable.
        dispatcher = Dispatcher { dispatcher = null; onDisable?.invoke() }
        lifecycleOwner.lifecycleScope.launch {
            val setting = settings[index]
            (if (enabled) setting.enableCommands else setting.disableCommands).forEach { ShellCommandJob(it).run() }
            SwitchStateUpdater(setting, switches, index).update()
            DelayedRelease(this@PropSwitchManager).run()
        }
    }

    fun interface Dispatcher {
        fun release()
    }

    companion object {
        class PropSetting(val setting: SettingPair)
    }
}
