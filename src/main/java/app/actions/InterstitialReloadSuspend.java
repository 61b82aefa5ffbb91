package app.actions;

import android.content.Context;
import android.util.Log;

/**
 * Asks the manager to load the next interstitial with the stored context. invoke drops the body's
 * result and always returns unit.
 */
public final class InterstitialReloadSuspend extends continuations.SuspendBlock implements functions.TwoArgCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialReloadSuspend(InterstitialAdManager interstitialAdManager, Context context, suspending.Resumable continuation) {
        super(2, continuation);
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        coroutines.Scope coroutineScope = (coroutines.Scope) scopeArg;
        ((InterstitialReloadSuspend) create((suspending.Resumable) completion, coroutineScope)).invokeSuspend(core.UnitResult.VALUE);
        return core.UnitResult.VALUE;
    }

    @Override
    public final suspending.Resumable create(suspending.Resumable continuation, Object value) {
        return new InterstitialReloadSuspend(this.manager, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failure from the earlier step is rethrown, so no reload is attempted.
        results.ResultUtils.throwOnFailure(outcome);
        Log.d("InterstitialAdManager", "Memanggil loadAd() setelah iklan ditutup");
        this.manager.loadInterstitial(this.context);
        return core.UnitResult.VALUE;
    }
}
