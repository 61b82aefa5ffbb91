package app.actions;

import android.content.Context;
import android.util.Log;

import H1.InterstitialAd;
import x1.FullScreenContentCallback;
import a4.Function0;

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
        interstitialAdManager.callback = null;
        Log.d("InterstitialAdManager", "Iklan interstisial ditutup. Mulai load ulang...");
        Function0 function0 = (Function0) interstitialAdManager.target;
        if (function0 != null) {
            function0.invoke();
        }
        interstitialAdManager.target = null;
        // Static access that initialises the dispatchers before launching on the main one
        r4.e_2 scope = k4.E.a;
        k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new InterstitialReloadSuspend(interstitialAdManager, this.context, null), 3);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(F1.e_2 adError) {
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.callback = null;
        Log.d("InterstitialAdManager", "Gagal menampilkan iklan interstisial: " + ((String) adError.c));
        Function0 function0 = (Function0) interstitialAdManager.target;
        if (function0 != null) {
            function0.invoke();
        }
        interstitialAdManager.target = null;
        // Static access that initialises the dispatchers before launching on the main one
        r4.e_2 scope = k4.E.a;
        k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new InterstitialLoadContinuation(interstitialAdManager, this.context, null), 3);
    }

    @Override
    public final void onAdImpression() {
        Log.d("InterstitialAdManager", "Impresi iklan interstisial direkam.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("InterstitialAdManager", "Iklan interstisial ditampilkan.");
        InterstitialAd interstitialAd = (InterstitialAd) this.manager.callback;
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
