/*
 * Coroutine body that hands a script location on to the home screen's shell job, gated by an
 * access check. invoke builds a fresh copy through create and runs its body at once. The body
 * launches the check, whose callback is an ActionRunner of kind 0, and that runner in turn
 * launches the shell job on the IO dispatcher.
 */
package app.actions;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garralor.magictweak.HomeFragment;

import java.io.File;

/**
 * If the fragment is still added, this starts an access check whose callback runs the shell script
 * job for the given file.
 */
public final class HomeCopySuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final File scriptDir;

    public HomeCopySuspend(HomeFragment homeFragment, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.scriptDir = file;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // Each call gets its own instance with copied fields, and the result of invokeSuspend is
        // returned as the call's result.
        return ((HomeCopySuspend) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the fragment and file carry over.
        return new HomeCopySuspend(this.fragment, this.scriptDir, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
        HomeFragment homeFragment = this.fragment;
        // A detached fragment skips the check entirely, because requireContext would throw.
        if (homeFragment.isAdded()) {
            Context context = homeFragment.requireContext();
            // The fragment's own lifecycle scope is used rather than the view's, so the check
            // outlives a destroyed view while the fragment is still alive.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(homeFragment);
            ActionRunner actionRunner = new ActionRunner(0, homeFragment, this.scriptDir);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new tweaks.AccessCheckAction(actionRunner, context, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
