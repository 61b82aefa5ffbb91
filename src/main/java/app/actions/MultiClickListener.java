/*
 * Shared click listener whose behavior depends on the level passed at construction, with the
 * target cast to a different type in each case. Level 0 starts an access check for a performance
 * fragment, 1 dismisses the app list sheet, 2 clears a text field, 3 opens an autocomplete
 * drop-down, and 4 toggles password masking. The target must match the type that its level
 * expects, or the cast throws ClassCastException.
 */
package app.actions;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.blocklist.AppListFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.garralor.magictweak.PerformanceFragment;
import tweaks.AccessCheckAction;

public final class MultiClickListener implements View.OnClickListener {
    public final int level;
    /**
     * Held as Object so that one class serves every case; its real type is fixed by level.
     */
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.level = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.level) {
            case 0:
                PerformanceFragment performanceFragment = (PerformanceFragment) this.target;
                final Context context = performanceFragment.requireContext();
                final androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(performanceFragment.getViewLifecycleOwner());
                final ActionDispatcher actionDispatcher = new ActionDispatcher(2, performanceFragment);
                // The access check is launched in the scope taken from the fragment, with a dispatcher
                // that refers back to it.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccessCheckAction(actionDispatcher, context, null));
                return;
            case 1:
                ((AppListFragment) this.target).dismiss();
                return;
            case 2:
                TextInputLayout clearTextDelegate = (TextInputLayout) this.target;
                EditText editText = clearTextDelegate.getEditText();
                // With no edit text, nothing is cleared and refreshEndIconDrawableState is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 3:
                ((AutoCompleteTextView) this.target).showDropDown();
                return;
            case 4:
                TextInputLayout passwordToggleDelegate = (TextInputLayout) this.target;
                TextView textView = passwordToggleDelegate.getEditText();
                if (textView != null) {
                    // The cursor position is saved before the transformation is swapped so it can
                    // be restored afterwards. getSelectionEnd gives -1 when there is no selection,
                    // and the >= 0 check below skips restoring in that case.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.getEditText();
                    // If the field currently masks its text, masking is removed. Otherwise,
                    // including a field with no transformation at all, the password mask is
                    // applied.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        textView.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.getEditText().setSelection(selectionEnd);
                    }
                    // Refreshes the end icon so its drawable state follows the new masking.
                    passwordToggleDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            default:
                ((MaterialDatePicker) this.target).getSelection();
                throw null;
        }
    }
}
