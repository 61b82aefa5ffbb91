/*
 * Connects the switch to the access gate. The toggle receives the switch state captured at the
 * moment of the change.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import app.actions.BoostedModeToggle;
import com.garralor.magictweak.BoostedFragment;
import tweaks.AccessCheckAction;

/**
 * Change listener of the game optimization switch: the new state is applied through
 * BoostedModeToggle behind the access check.
 */
public final class GameSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BoostedFragment fragment;
    public final int kind;

    public GameSwitchListener(BoostedFragment boostedFragment, int listenerKind) {
        this.fragment = boostedFragment;
        this.kind = listenerKind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BoostedFragment boostedFragment = this.fragment;
        // Each change gets a fresh coroutine in the view lifecycle scope, so pending checks are
        // cancelled with the view. requireContext throws if the fragment is already detached.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(boostedFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccessCheckAction(new BoostedModeToggle(boostedFragment, isChecked), boostedFragment.requireContext(), null));
    }
}
