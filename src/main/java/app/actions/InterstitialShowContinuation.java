/*
 * Suspend-lambda body that holds an Activity and calls loadInterstitial on an
 * InterstitialAdManager. An Activity is a Context, so it serves directly as the load target. The
 * body finishes in one step and returns Unit.
 */
package app.actions;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InterstitialShowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAdManager manager;
    public final Activity activity;

    public InterstitialShowContinuation(InterstitialAdManager interstitialAdManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.manager = interstitialAdManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke creates a new instance tied to the given completion and starts it right away,
        // with Unit standing for the resumed value.
        return ((InterstitialShowContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies only the manager and activity, so every run
        // loads with the same pair.
        return new InterstitialShowContinuation(this.manager, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result is rethrown here before any load is attempted.
        ResultKt.throwOnFailure(result);
        this.manager.loadInterstitial(this.activity);
        return Unit.INSTANCE;
    }
}
