package app.actions;

import android.app.Activity;

import U3.SuspendLambda;
import a4.Function2;
import S3.Continuation;
import Q3.Unit;

public final class InterstitialShowContinuation extends SuspendLambda implements Function2 {
    public final InterstitialAdManager manager;
    public final Activity activity;

    public InterstitialShowContinuation(InterstitialAdManager interstitialAdManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.manager = interstitialAdManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialShowContinuation) i((Continuation) obj2, (k4.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new InterstitialShowContinuation(this.manager, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e2.f.X(obj);
        this.manager.loadInterstitial(this.activity);
        return Unit.INSTANCE;
    }
}
