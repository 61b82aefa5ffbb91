package app.actions;

import android.content.DialogInterface;

public final class DismissThenCallback implements DialogInterface.OnClickListener {
    public final AdPostLoadAction action;

    public DismissThenCallback(AdPostLoadAction adPostLoadAction) {
        this.action = adPostLoadAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed first, so the action runs with it already gone.
        dialogInterface.dismiss();
        this.action.invoke();
    }
}
