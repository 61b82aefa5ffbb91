/*
 * Switches to balance mode when ModeHelper allows it: it undoes performance mode first if the
 * shared preference flag marks it active, then saves the mode and runs the balance script.
 */
package modemode

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.shell.runCommandAsync
import power.PowerModeWriter

class BalanceModeJob(private val context: Context) {
    suspend fun run() {
        if (!ModeHelper.isModeAllowed(context)) return

        val isPerf = context.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
            .getBoolean("is_performance_active", false)

        if (isPerf) ModeHelper.resetPerformance(context)

        // The flag is cleared only after the check above, so a pending performance reset is never
        // skipped.
        context.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
            .edit { putBoolean("is_performance_active", false) }

        PowerModeWriter.writeMode(context, "balance")

        val path = ModeHelper.prepareScript(context, "ba11.sh")
        val result = runCommandAsync("sh $path")
        Log.d("ModeManager", "Balance Mode Result: $result")
    }
}
