package app.actions;

import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.PerformanceFragment;

/**
 * Shows a message through the hosting MenuActivity.
 */
public final class ShowMessageOnMenu extends U3.i implements a4.p_2 {
    public final PerformanceFragment fragment;

    public final String message;

    public ShowMessageOnMenu(PerformanceFragment performanceFragment, String text, S3.d_2 continuation) {
        super(2, continuation);
        this.fragment = performanceFragment;
        this.message = text;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        // Builds a copy for the continuation and runs its body right away.
        return ((ShowMessageOnMenu) i((S3.d_2) continuation, (k4.v_2) scope)).l(Q3.j.a);
    }

    @Override
    public final S3.d_2 i(S3.d_2 continuation, Object value) {
        return new ShowMessageOnMenu(this.fragment, this.message, continuation);
    }

    @Override
    public final Object l(Object result) {
        e2.f.X(result);
        h.h_2 hostActivity = this.fragment.h();
        MenuActivity menuActivity = hostActivity instanceof MenuActivity ? (MenuActivity) hostActivity : null;
        // If the host is not a MenuActivity, including when it is null, nothing is shown and null
        // is returned instead of unit.
        if (menuActivity == null) {
            return null;
        }
        menuActivity.showMessage(this.message);
        return Q3.j.a;
    }
}
