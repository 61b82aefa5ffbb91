/*
 * Suspend-lambda body that InterstitialCallback launches when an ad fails to show. It calls
 * loadInterstitial on the manager with the stored Context and completes without ever suspending.
 */
package app.actions;

import android.content.Context;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InterstitialLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialLoadContinuation(InterstitialAdManager interstitialAdManager, Context context, Continuation continuation) {
        super(2, continuation);
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a fresh copy bound to the completion continuation and runs it at once with
        // Unit as the resumed value.
        return ((InterstitialLoadContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InterstitialLoadContinuation(this.manager, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the coroutine resumed with a failed Result, so
        // loadInterstitial only runs on a normal start.
        ResultKt.throwOnFailure(result);
        this.manager.loadInterstitial(this.context);
        return Unit.INSTANCE;
    }
}
