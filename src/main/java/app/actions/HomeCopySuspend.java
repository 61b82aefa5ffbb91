package app.actions;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.HomeFragment;

import java.io.File;

/**
 * If the fragment is still added, this starts a cache scan whose callback runs the shell script
 * job for the given file.
 */
public final class HomeCopySuspend extends continuations.SuspendBlock implements functions.TwoArgCallback {
    public final HomeFragment fragment;
    public final File sc;

    public HomeCopySuspend(HomeFragment homeFragment, File file, suspending.Resumable continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.sc = file;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        coroutines.Scope coroutineScope = (coroutines.Scope) scopeArg;
        return ((HomeCopySuspend) create((suspending.Resumable) completion, coroutineScope)).invokeSuspend(core.UnitResult.VALUE);
    }

    @Override
    public final suspending.Resumable create(suspending.Resumable continuation, Object value) {
        return new HomeCopySuspend(this.fragment, this.sc, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed earlier step is rethrown before the fragment is touched.
        results.ResultUtils.throwOnFailure(outcome);
        HomeFragment homeFragment = this.fragment;
        // A detached fragment skips the scan entirely, because requireContext would throw.
        if (homeFragment.isAdded()) {
            Context context = homeFragment.requireContext();
            // The fragment's lifecycle is used, not its view lifecycle, so the job survives view
            // recreation.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(homeFragment);
            ActionRunner actionRunner = new ActionRunner(0, homeFragment, this.sc);
            coroutines.CoroutineBuilders.launch(scope, null, new tweaks.ScanCacheAction(actionRunner, context, null, null), 3);
        }
        return core.UnitResult.VALUE;
    }
}
