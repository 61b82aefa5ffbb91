package app.actions;

import E1.q0_2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Gb;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.qb;

/**
 * Load callback that writes the result into the manager. Both outcomes clear isLoading.
 */
public final class RewardedInterstitialLoadCallback extends H1.b_2 {
    public final RewardedInterstitialAdManager manager;
    public final Context context;

    public RewardedInterstitialLoadCallback(RewardedInterstitialAdManager rewardedInterstitialAdManager, Context context) {
        this.manager = rewardedInterstitialAdManager;
        this.context = context;
    }

    @Override
    public final void c(x1.i error) {
        RewardedInterstitialAdManager rewardedInterstitialAdManager = this.manager;
        rewardedInterstitialAdManager.rewardedInterstitialAd = null;
        rewardedInterstitialAdManager.isLoading = false;
        // retryCount counts consecutive failures. Retries continue while it is at most 3, so a run
        // of failures gets three delayed retries, four attempts in all, before it stops.
        rewardedInterstitialAdManager.retryCount++;
        Log.e("RewardedInterstitialAd", "Gagal load: " + ((String) error.c));
        if (rewardedInterstitialAdManager.retryCount <= 3) {
            r4.e_2 dispatcher = k4.E.a;
            k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new DelayedRewardedInterstitialLoader(rewardedInterstitialAdManager, this.context, null), 3);
        }
    }

    @Override
    public final void f(Object result) {
        Gb gb = (Gb) result;
        b4.g_2.e("ad", gb);
        RewardedInterstitialAdManager rewardedInterstitialAdManager = this.manager;
        rewardedInterstitialAdManager.rewardedInterstitialAd = gb;
        rewardedInterstitialAdManager.isLoading = false;
        // Success resets the budget, so a later failure run gets all three retries again.
        rewardedInterstitialAdManager.retryCount = 0;
        Log.d("RewardedInterstitialAd", "Berhasil dimuat.");
        q0_2 responseInfo = null;
        // A RemoteException here is only logged. responseInfo then stays null and is still logged
        // below.
        try {
            qb delegate = gb.a;
            if (delegate != null) {
                responseInfo = delegate.e();
            }
        } catch (RemoteException e) {
            W9.u("#007 Could not call remote method.", e);
        }
        Log.d("RewardedInterstitialAd", "Adapter: " + new x1.n_2(responseInfo).a());
    }
}
