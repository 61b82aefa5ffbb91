/*
 * Enters performance mode when ModeHelper allows it: it sets the flag that the balance and battery
 * jobs read to decide on a reset, records the last mode and runs the performance script.
 */
package modemode

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.shell.runCommandAsync

class PerformanceModeJob(private val context: Context) {
    suspend fun run() {
        if (!ModeHelper.isModeAllowed(context)) return

        context.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
            .edit { putBoolean("is_performance_active", true) }

        context.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
            .edit { putString("last_mode", "performance") }

        val path = ModeHelper.prepareScript(context, "fa22.sh")
        val result = runCommandAsync("sh $path")
        Log.d("ModeManager", "Performance Mode Result: $result")
    }
}
