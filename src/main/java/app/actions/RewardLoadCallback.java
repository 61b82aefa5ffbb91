package app.actions;

import E1.q0_2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import H1.b_2;
import x1.LoadAdError;
import x1.ResponseInfo;

import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.qb;
import com.google.android.gms.internal.ads.zb;

public final class RewardLoadCallback extends b_2 {
    public final RewardAdManager manager;
    public final Context context;

    public RewardLoadCallback(RewardAdManager rewardAdManager, Context context) {
        this.manager = rewardAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardAdManager rewardAdManager = this.manager;
        rewardAdManager.rewardAd = null;
        rewardAdManager.loading = false;
        rewardAdManager.lastRetryTime = System.currentTimeMillis();
        int i = rewardAdManager.attempts + 1;
        rewardAdManager.attempts = i;
        Log.e("RewardAdManager", "Gagal memuat iklan reward: " + ((String) loadAdError.c));
        // Retry while fewer than three attempts have failed
        if (i < 3) {
            // Static access that initialises the dispatchers before launching on the main one
            r4.e_2 scope = k4.E.a;
            k4.x_2.j(k4.x_2.a(p4.o_2.a), null, new DelayedRewardLoader(rewardAdManager, this.context, null), 3);
            return;
        }
        Log.d("RewardAdManager", "Retry dihentikan setelah " + i + " kali.");
    }

    @Override
    public final void onAdLoaded(Object obj) {
        q0_2 adapterResponse;
        zb zbVar = (zb) obj;
        b4.g_2.e("ad", zbVar);
        RewardAdManager rewardAdManager = this.manager;
        rewardAdManager.rewardAd = zbVar;
        rewardAdManager.loading = false;
        rewardAdManager.attempts = 0;
        Log.d("RewardAdManager", "Iklan reward berhasil dimuat.");
        try {
            qb qbVar = zbVar.a;
            adapterResponse = qbVar != null ? qbVar.e() : null;
        } catch (RemoteException e) {
            W9.u("#007 Could not call remote method.", e);
            adapterResponse = null;
        }
        Log.d("RewardAdManager", "Adapter mediation yang digunakan: " + new ResponseInfo(adapterResponse).getMediationAdapterClassName());
    }
}
