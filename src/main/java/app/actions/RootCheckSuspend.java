/*
 * Coroutine body that asks whether the app has been granted superuser access and returns the
 * answer as a Boolean.
 */
package app.actions;

import android.util.Log;

public final class RootCheckSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // Unlike the ad reload and Shizuku lambdas, this one returns the body's result, so the
        // caller receives the Boolean.
        return ((RootCheckSuspend) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RootCheckSuspend(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        boolean granted;
        kotlin.ResultKt.throwOnFailure(outcome);
        Log.d("RootCheck", "Requesting Root Permission.");
        try {
            Object rootResult = com.topjohnwu.superuser.Shell.isAppGrantedRoot();
            Boolean bool = Boolean.TRUE;
            // Only an exact Boolean.TRUE counts as granted; FALSE or a null result gives false.
            granted = kotlin.jvm.internal.Intrinsics.areEqual(rootResult, bool);
        } catch (Exception e) {
            // Any Exception is logged, recorded as a non-fatal report and turned into false, so it
            // never propagates to the caller.
            Log.e("RootCheck", "Error requesting root permission: " + e.getLocalizedMessage(), e);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            granted = false;
        }
        return Boolean.valueOf(granted);
    }

    public RootCheckSuspend(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
