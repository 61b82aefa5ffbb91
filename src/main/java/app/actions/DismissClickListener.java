/*
 * Dismisses the dialog whose button was pressed.
 */
package app.actions;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int listenerKind) {
        this.kind = listenerKind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // All kinds take the same path: the dialog is dismissed and the pressed button index is
        // ignored, so kind only tells instances apart.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
