package app.actions;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.blocklist.AppListFragment;
import com.garralor.magictweak.PerformanceFragment;
import tweaks.ScanCacheAction;

/**
 * One listener class serves several views. level picks the branch and the type the target is cast
 * to, so a target passed with the wrong level fails with ClassCastException on click.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int level;
    public final Object manager;

    public MultiClickListener(Object target, int type) {
        this.level = type;
        this.manager = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.level) {
            case 0:
                PerformanceFragment performanceFragment = (PerformanceFragment) this.manager;
                final Context context = performanceFragment.M();
                final androidx.lifecycle.p_2 scope = androidx.lifecycle.Q_2.e(performanceFragment.o());
                final ActionDispatcher actionDispatcher = new ActionDispatcher(2, performanceFragment);
                // The scan is launched in the scope taken from the fragment, with a dispatcher
                // that refers back to it.
                k4.x_2.j(scope, null, new ScanCacheAction(actionDispatcher, context, null, null), 3);
                return;
            case 1:
                ((AppListFragment) this.manager).S();
                return;
            case 2:
                P2.d_2 clearTextDelegate = (P2.d_2) this.manager;
                EditText editText = clearTextDelegate.i;
                // With no edit text, nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 3:
                ((P2.k_2) this.manager).u();
                return;
            case 4:
                P2.x_2 passwordToggleDelegate = (P2.x_2) this.manager;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // The selection end is saved before the transformation change so the cursor
                    // can be put back afterwards. A negative value means no selection and is not
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.f;
                    // A password transformation is removed. Any other state, including none,
                    // becomes hidden text.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                    return;
                }
                return;
            default:
                ((com.google.android.material.datepicker.l_2) this.manager).Y();
                throw null;
        }
    }
}
