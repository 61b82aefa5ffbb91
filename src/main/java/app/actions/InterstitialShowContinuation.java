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
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialShowContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialShowContinuation(this.manager, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.manager.loadInterstitial(this.activity);
        return Unit.INSTANCE;
    }
}
