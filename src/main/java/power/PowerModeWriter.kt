/*
 * Saves the current mode with apply(), so writeMode returns before the value reaches disk, though
 * later reads already see it.
 */
package power

import android.content.Context
import androidx.core.content.edit

object PowerModeWriter {
    /**
     * Stores the chosen mode under "last_mode", where the screens read it back.
     */
    fun writeMode(context: Context, mode: String) {
        context.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE)
            .edit { putString("last_mode", mode) }
    }
}
