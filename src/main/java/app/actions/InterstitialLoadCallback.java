package app.actions;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import H1.b_2;
import x1.LoadAdError;
import x1.ResponseInfo;
import E1.J;
import E1.s_2;
import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.W9;

import H1.InterstitialAd;

public final class InterstitialLoadCallback extends b_2 {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, Context context) {
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.pending = false;
        interstitialAdManager.callback = null;
        Log.d("InterstitialAdManager", "Gagal memuat iklan interstisial: " + ((String) loadAdError.c));
        Log.d("InterstitialAdManager", "Kode error: " + loadAdError.b);
        Log.d("InterstitialAdManager", "Pesan error: " + ((String) loadAdError.c));
        Log.d("InterstitialAdManager", "Domain error: " + ((String) loadAdError.d));
        ResponseInfo responseInfo = loadAdError.f;
        Log.d("InterstitialAdManager", "Adapter mediation yang terakhir dicoba: " + (responseInfo != null ? responseInfo.getMediationAdapterClassName() : null));
        Log.d("InterstitialAdManager", "Semua response: " + responseInfo);
        // Give up after three retries
        int i = interstitialAdManager.state;
        if (i >= 3) {
            Log.d("InterstitialAdManager", "Retry dihentikan setelah " + i + " kali.");
            return;
        }
        int i5 = i + 1;
        interstitialAdManager.state = i5;
        Log.d("InterstitialAdManager", "Retry ke-" + i5 + " dalam 5 detik...");
        // Static access that initialises the dispatchers before launching on the main one
        r4.e_2 scope = k4.E.a;
        k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new DelayedInitJob(interstitialAdManager, this.context, null), 3);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        b4.g_2.e("ad", interstitialAd);
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.callback = interstitialAd;
        interstitialAdManager.pending = false;
        interstitialAdManager.state = 0;
        Log.d("InterstitialAdManager", "Iklan interstisial berhasil dimuat.");
        Log.d("InterstitialAdManager", "Adapter mediation yang digunakan: " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
        InterstitialAd interstitialAd2 = (InterstitialAd) interstitialAdManager.callback;
        if (interstitialAd2 != null) {
            InterstitialCallback interstitialCallback = new InterstitialCallback(interstitialAdManager, this.context);
            F8 f8 = (F8) interstitialAd2;
            // Registers the full screen callback on the loaded ad
            try {
                J fullScreenListener = f8.c;
                if (fullScreenListener != null) {
                    fullScreenListener.e3(new s_2(interstitialCallback));
                }
            } catch (RemoteException e) {
                W9.u("#007 Could not call remote method.", e);
            }
        }
    }
}
