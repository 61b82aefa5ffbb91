package app.actions;

import android.util.Log;

/**
 * Returns Boolean true only when the root request returns exactly Boolean.TRUE. Null, false or any
 * other value gives false.
 */
public final class RootCheckSuspend extends continuations.SuspendBlock implements functions.TwoArgCallback {
    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        coroutines.Scope coroutineScope = (coroutines.Scope) scopeArg;
        return ((RootCheckSuspend) create((suspending.Resumable) completion, coroutineScope)).invokeSuspend(core.UnitResult.VALUE);
    }

    @Override
    public final suspending.Resumable create(suspending.Resumable continuation, Object value) {
        return new RootCheckSuspend(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        boolean granted;
        results.ResultUtils.throwOnFailure(outcome);
        Log.d("RootCheck", "Requesting Root Permission.");
        try {
            Object rootResult = shell.RootShell.requestRootAccess();
            Boolean bool = Boolean.TRUE;
            granted = runtime.NullChecks.areEqual(rootResult, bool);
        } catch (Exception e) {
            Log.e("RootCheck", "Error requesting root permission: " + e.getLocalizedMessage(), e);
            crash.CrashReporter.getInstance().recordException(e);
            granted = false;
        }
        return Boolean.valueOf(granted);
    }

    public RootCheckSuspend(int arity, suspending.Resumable continuation) {
        super(arity, continuation);
    }
}
