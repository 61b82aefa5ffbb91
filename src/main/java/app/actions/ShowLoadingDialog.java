/*
 * Suspend lambda that inflates the loading layout from the menu activity, sets its text to the
 * optimizing string and shows it in a dialog built on the fragment's context. Closing the dialog
 * is handed to a second coroutine in the fragment's view lifecycle scope, so this body returns as
 * soon as the dialog is on screen.
 */
package app.actions;

import android.view.View;
import android.widget.TextView;

import com.garralor.magictweak.MenuActivity;
import com.garralor.magictweak.PerformanceFragment;
import com.garralor.magictweak.R;

/**
 * Shows a loading dialog, then hands it to dismissDialogAfterDelay. The result of that launch is
 * returned.
 */
public final class ShowLoadingDialog extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MenuActivity activity;
    public final PerformanceFragment fragment;

    public ShowLoadingDialog(kotlin.coroutines.Continuation continuation, MenuActivity menuActivity, PerformanceFragment performanceFragment) {
        super(2, continuation);
        this.activity = menuActivity;
        this.fragment = performanceFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowLoadingDialog) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowLoadingDialog(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MenuActivity menuActivity = this.activity;
        // Inflated with a null parent because the dialog window supplies one later, so any root
        // layout params in the layout file are not applied.
        View view = menuActivity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.loadingText)).setText(menuActivity.getString(R.string.optimizing_please_wait));
        PerformanceFragment performanceFragment = this.fragment;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(performanceFragment.requireContext(), R.style.LoadingDialog);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        // The delayed dismissal lives in the view lifecycle scope, so if the fragment's view is
        // destroyed first the coroutine is cancelled and this code never dismisses the dialog. The
        // launched Job becomes the return value.
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(performanceFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DialogDismisserKt.dismissDialogAfterDelay(dialog, c));
    }
}
