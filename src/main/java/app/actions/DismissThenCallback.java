package app.actions;

import android.content.DialogInterface;

public final class DismissThenCallback implements DialogInterface.OnClickListener {
    public final AdPostLoadAction listener;

    public DismissThenCallback(AdPostLoadAction adPostLoadAction) {
        this.listener = adPostLoadAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed first, so the listener runs with it already gone.
        dialogInterface.dismiss();
        this.listener.invoke();
    }
}
