/*
 * Waits four seconds, then dismisses the dialog if still showing.
 */
package app.actions

import kotlinx.coroutines.delay

suspend fun dismissDialogAfterDelay(dialog: androidx.appcompat.app.AlertDialog) {
    delay(4000)
    if (dialog.isShowing) {
        dialog.dismiss()
    }
}
