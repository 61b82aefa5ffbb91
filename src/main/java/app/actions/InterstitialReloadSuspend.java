/*
 * Coroutine body that asks the interstitial ad manager to load a new ad with the stored context,
 * logging a debug line first.
 */
package app.actions;

import android.content.Context;
import android.util.Log;

public final class InterstitialReloadSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialReloadSuspend(InterstitialAdManager interstitialAdManager, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        ((InterstitialReloadSuspend) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        // The body runs on a fresh instance from create and its result is discarded, so callers
        // always get Unit back.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new InterstitialReloadSuspend(this.manager, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
        Log.d("InterstitialAdManager", "Memanggil loadAd() setelah iklan ditutup");
        // The load starts on whatever dispatcher runs this coroutine; the lambda chooses none
        // itself.
        this.manager.loadInterstitial(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
