/*
 * Reacts to full-screen events of a shown interstitial ad and writes directly to the
 * InterstitialAdManager it was given. On dismissal or show failure it clears the manager's
 * payload, then runs and clears the one-shot target callback. It then starts a coroutine on the
 * main dispatcher that loads the next ad with the stored Context. The other events only log, and
 * the showed event reads the still-set payload to log which mediation adapter served the ad.
 */
package app.actions;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialCallback(InterstitialAdManager interstitialAdManager, Context context) {
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        Log.d("InterstitialAdManager", "Iklan interstisial diklik.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdManager interstitialAdManager = this.manager;
        // The payload is cleared before target runs, so by the time target runs the manager no
        // longer holds the shown ad.
        interstitialAdManager.payload = null;
        Log.d("InterstitialAdManager", "Iklan interstisial ditutup. Mulai load ulang...");
        Function0 function0 = (Function0) interstitialAdManager.target;
        if (function0 != null) {
            function0.invoke();
        }
        // target is nulled after it runs, so a later dismissal or failure cannot invoke the same
        // callback a second time.
        interstitialAdManager.target = null;
        // Each call builds a fresh CoroutineScope with no parent job, so the reload is not tied to
        // any activity or screen lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialReloadSuspend(interstitialAdManager, this.context, null));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.payload = null;
        Log.d("InterstitialAdManager", "Gagal menampilkan iklan interstisial: " + adError.getMessage());
        Function0 function0 = (Function0) interstitialAdManager.target;
        if (function0 != null) {
            function0.invoke();
        }
        interstitialAdManager.target = null;
        // The failure path reloads through InterstitialLoadContinuation, whose body calls
        // loadInterstitial with this same Context.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialLoadContinuation(interstitialAdManager, this.context, null));
    }

    @Override
    public final void onAdImpression() {
        Log.d("InterstitialAdManager", "Impresi iklan interstisial direkam.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("InterstitialAdManager", "Iklan interstisial ditampilkan.");
        // payload is still set here because only the dismissal and show-failure paths clear it.
        InterstitialAd interstitialAd = (InterstitialAd) this.manager.payload;
        if (interstitialAd != null) {
            String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (mediationAdapterClassName != null) {
                Log.d("InterstitialAdManager", "Iklan ditampilkan oleh adapter: ".concat(mediationAdapterClassName));
                return;
            }
        }
        Log.d("InterstitialAdManager", "Gagal mendapatkan nama adapter.");
    }
}
