/*
 * A no-argument callback that stores the game optimization flag in private preferences, then
 * repaints the fragment's container and launches an access check coroutine. The preference write
 * happens before the branch, so the stored flag is already set when either path runs. The two
 * branches differ only in the background drawable and in the PackageListHandler variant the runner
 * carries: 0 when enabling, 1 when disabling.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.garralor.magictweak.BoostedFragment;
import com.garralor.magictweak.R;
import tweaks.AccessCheckAction;

/**
 * Saves the game optimization state first, then updates the background and starts an access check.
 */
public final class BoostedModeToggle implements kotlin.jvm.functions.Function0 {
    public final BoostedFragment fragment;

    /**
     * Target state: true selects the active background and handler variant 0, false selects the
     * inactive background and variant 1.
     */
    public final boolean enabled;

    public BoostedModeToggle(BoostedFragment boostedFragment, boolean enabled) {
        this.fragment = boostedFragment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        BoostedFragment boostedFragment = this.fragment;
        // The file name and key must match whatever reads this state back.
        SharedPreferences sharedPreferences = boostedFragment.requireContext().getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE);
        kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean enabled = this.enabled;
        editor.putBoolean("game_optimization_status", enabled);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process already see the new flag.
        editor.apply();
        if (enabled) {
            View view = boostedFragment.container;
            // The container is a late-initialized property, so reaching it before the fragment has
            // set it throws rather than carrying on with null.
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            view.setBackgroundResource(R.drawable.power_active_bg);
            Context context = boostedFragment.requireContext();
            // This scope is tied to the fragment's view lifecycle, so the launched check is
            // cancelled when that view is destroyed.
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(boostedFragment.getViewLifecycleOwner());
            // An ActionRunner in mode 3 wraps the scope and the enabling handler, and is handed to
            // AccessCheckAction together with the context.
            ActionRunner actionRunner = new ActionRunner(3, scope, new PackageListHandler(boostedFragment, 0));
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccessCheckAction(actionRunner, context, null));
        } else {
            View view2 = boostedFragment.container;
            if (view2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            view2.setBackgroundResource(R.drawable.power_inactive_bg);
            Context context2 = boostedFragment.requireContext();
            androidx.lifecycle.LifecycleCoroutineScope scope2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(boostedFragment.getViewLifecycleOwner());
            ActionRunner actionRunner2 = new ActionRunner(3, scope2, new PackageListHandler(boostedFragment, 1));
            kotlinx.coroutines.BuildersKt.launch(scope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccessCheckAction(actionRunner2, context2, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
