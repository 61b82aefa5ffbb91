/*
 * Turns a click on one of four boosted-screen buttons into an access check that, once it passes,
 * hands control to a BoostedPresetSelector carrying a preset code. Every branch takes the same
 * steps. It reads the fragment's context and view lifecycle scope at click time, builds the
 * selector, and launches the check in that scope, so the check is cancelled if the view is
 * destroyed.
 */
package app.actions;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.BoostedFragment;

public final class BoostedClickListener implements View.OnClickListener {
    public final int kind;
    public final BoostedFragment fragment;

    public BoostedClickListener(BoostedFragment boostedFragment, int listenerKind) {
        this.kind = listenerKind;
        this.fragment = boostedFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind maps to preset code as 0 to 1, 1 to 3, 2 to 2, and any other kind to 4; for
        // example, a listener built with kind 1 makes a selector with code 3.
        switch (this.kind) {
            case 0:
                BoostedFragment boostedFragment = this.fragment;
                Context context = boostedFragment.requireContext();
                // The view lifecycle owner is read on click, and getViewLifecycleOwner throws if
                // the fragment has no view at that moment.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(boostedFragment.getViewLifecycleOwner());
                BoostedPresetSelector boostedPresetSelector = new BoostedPresetSelector(boostedFragment, 1);
                // The preset is applied only through AccessCheckAction's callback, in the view
                // lifecycle scope. requireContext throws if the fragment is detached at click
                // time.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new tweaks.AccessCheckAction(boostedPresetSelector, context, null));
                return;
            case 1:
                BoostedFragment boostedFragment2 = this.fragment;
                Context context2 = boostedFragment2.requireContext();
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(boostedFragment2.getViewLifecycleOwner());
                BoostedPresetSelector boostedPresetSelector2 = new BoostedPresetSelector(boostedFragment2, 3);
                kotlinx.coroutines.BuildersKt.launch(scope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new tweaks.AccessCheckAction(boostedPresetSelector2, context2, null));
                return;
            case 2:
                BoostedFragment boostedFragment3 = this.fragment;
                Context context3 = boostedFragment3.requireContext();
                LifecycleCoroutineScope scope3 = LifecycleOwnerKt.getLifecycleScope(boostedFragment3.getViewLifecycleOwner());
                BoostedPresetSelector boostedPresetSelector3 = new BoostedPresetSelector(boostedFragment3, 2);
                kotlinx.coroutines.BuildersKt.launch(scope3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new tweaks.AccessCheckAction(boostedPresetSelector3, context3, null));
                return;
            default:
                // The default branch also catches every kind above 2 and any negative kind, so an
                // unexpected kind selects code 4.
                BoostedFragment boostedFragment4 = this.fragment;
                Context context4 = boostedFragment4.requireContext();
                LifecycleCoroutineScope scope4 = LifecycleOwnerKt.getLifecycleScope(boostedFragment4.getViewLifecycleOwner());
                BoostedPresetSelector boostedPresetSelector4 = new BoostedPresetSelector(boostedFragment4, 4);
                kotlinx.coroutines.BuildersKt.launch(scope4, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new tweaks.AccessCheckAction(boostedPresetSelector4, context4, null));
                return;
        }
    }
}
