/*
 * Sets one switch's checked state and background by testing whether the tweak's first enable
 * command already matches the device's current value.
 */
package tweaks

import androidx.appcompat.widget.SwitchCompat
import app.shell.runCommandAsync
import com.garralor.magictweak.R

class SwitchStateUpdater(
    private val setting: SettingPair,
    private val switches: List<SwitchCompat>,
    private val index: Int
) {

    // Compares the value the tweak command would set with the value currently on the device.
    suspend fun update() {
        // Only the first command is tested, and an empty list throws here.
        val command = setting.enableCommands.first()

        val isEnabled = when {
            command.startsWith("setprop") -> {
                // For example, "setprop a.b 1" gives prop a.b and value 1, which is compared with
                // the trimmed getprop output.
                val parts = command.split(" ")
                val prop = parts[1]
                val value = parts.last()
                runCommandAsync("getprop $prop").trim() == value
            }

            command.startsWith("settings") -> {
                // In "settings put global k v", index 2 is the table and index 3 the key, and the
                // last word is the value.
                val parts = command.split(" ")
                val table = parts[2]
                val key = parts[3]
                val value = parts.last()
                runCommandAsync("settings get $table $key").trim() == value
            }

            else -> false
        }

        switches[index].isChecked = isEnabled
        switches[index].setBackgroundResource(
            if (isEnabled) R.drawable.tweak_enabled_background
            else R.drawable.tweak_disabled_background
        )
    }
}
