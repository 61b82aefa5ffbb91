package app.actions;

import android.content.Context;

import U3.SuspendLambda;
import a4.Function2;
import S3.Continuation;
import Q3.Unit;

public final class InterstitialLoadContinuation extends SuspendLambda implements Function2 {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialLoadContinuation(InterstitialAdManager interstitialAdManager, Context context, Continuation continuation) {
        super(2, continuation);
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialLoadContinuation) i((Continuation) obj2, (k4.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new InterstitialLoadContinuation(this.manager, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e2.f.X(obj);
        this.manager.loadInterstitial(this.context);
        return Unit.INSTANCE;
    }
}
