package app.actions;

import android.view.View;
import android.widget.TextView;

import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.PerformanceFragment;
import com.garralor.magictweak.R;

/**
 * Shows a loading dialog, then hands it to LoadingDialogTask. The result of that launch is
 * returned.
 */
public final class ShowLoadingDialog extends U3.i implements a4.p_2 {
    public final MenuActivity activity;
    public final PerformanceFragment fragment;

    public ShowLoadingDialog(S3.d_2 continuation, MenuActivity menuActivity, PerformanceFragment performanceFragment) {
        super(2, continuation);
        this.activity = menuActivity;
        this.fragment = performanceFragment;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        return ((ShowLoadingDialog) i((S3.d_2) continuation, (k4.v_2) scope)).l(Q3.j.a);
    }

    @Override
    public final S3.d_2 i(S3.d_2 continuation, Object value) {
        return new ShowLoadingDialog(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object l(Object result) {
        e2.f.X(result);
        MenuActivity menuActivity = this.activity;
        // Inflated with no parent because the dialog provides the window. Layout params on the
        // layout root are therefore not applied.
        View view = menuActivity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.loadingText)).setText(menuActivity.getString(R.string.optimizing_please_wait));
        PerformanceFragment performanceFragment = this.fragment;
        // The dialog context comes from the fragment, while the inflater and text come from the
        // activity.
        L.i builder = new L.i(performanceFragment.M(), 2132017444);
        ((h.b_2) builder.j).o = view;
        h.e_2 dialog = builder.g();
        // The dialog is shown before the task starts, so the task always gets a dialog that is
        // already on screen.
        dialog.show();
        return k4.x_2.j(androidx.lifecycle.Q_2.e(performanceFragment.o()), null, new LoadingDialogTask(dialog, null), 3);
    }
}
