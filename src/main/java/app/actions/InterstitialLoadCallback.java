/*
 * Handles the outcome of an interstitial ad load and writes to the busy flag, payload and state
 * counter of an InterstitialAdManager. On success it stores the ad, clears busy and resets state
 * to zero. It also attaches an InterstitialCallback so that later full-screen events reach the
 * same manager. On failure it clears busy and payload and logs the error details. While fewer than
 * three retries have run, it increments state and launches a coroutine that calls
 * DelayedInterstitialLoaderKt.loadInterstitialAfterDelay.
 */
package app.actions;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, Context context) {
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdManager interstitialAdManager = this.manager;
        // busy is cleared on both outcomes, so the flag only marks an attempt that is still in
        // flight.
        interstitialAdManager.busy = false;
        interstitialAdManager.payload = null;
        Log.d("InterstitialAdManager", "Gagal memuat iklan interstisial: " + loadAdError.getMessage());
        Log.d("InterstitialAdManager", "Kode error: " + loadAdError.getCode());
        Log.d("InterstitialAdManager", "Pesan error: " + loadAdError.getMessage());
        Log.d("InterstitialAdManager", "Domain error: " + loadAdError.getDomain());
        ResponseInfo responseInfo = loadAdError.getResponseInfo();
        // The response info can be null on a load error, so the adapter name is read only behind a
        // null check.
        Log.d("InterstitialAdManager", "Adapter mediation yang terakhir dicoba: " + (responseInfo != null ? responseInfo.getMediationAdapterClassName() : null));
        Log.d("InterstitialAdManager", "Semua response: " + responseInfo);
        // Give up after three retries
        int retries = interstitialAdManager.state;
        // Example: state values 0, 1 and 2 lead to retries 1, 2 and 3; at state 3 the method
        // returns, so at most three retries follow the first failure.
        if (retries >= 3) {
            Log.d("InterstitialAdManager", "Retry dihentikan setelah " + retries + " kali.");
            return;
        }
        int retry = retries + 1;
        interstitialAdManager.state = retry;
        Log.d("InterstitialAdManager", "Retry ke-" + retry + " dalam 5 detik...");
        // The lambda passes the coroutine continuation c through so the loader can suspend; the
        // scope argument s is unused.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DelayedInterstitialLoaderKt.loadInterstitialAfterDelay(interstitialAdManager, this.context, c));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.payload = interstitialAd;
        interstitialAdManager.busy = false;
        // Resetting state lets a later run of failures start its three retries afresh.
        interstitialAdManager.state = 0;
        Log.d("InterstitialAdManager", "Iklan interstisial berhasil dimuat.");
        Log.d("InterstitialAdManager", "Adapter mediation yang digunakan: " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
        // payload is read back instead of using the parameter; it was set a few lines earlier, so
        // the null check passes for any non-null ad.
        InterstitialAd interstitialAd2 = (InterstitialAd) interstitialAdManager.payload;
        if (interstitialAd2 != null) {
            InterstitialCallback interstitialCallback = new InterstitialCallback(interstitialAdManager, this.context);
            // Registers the full screen callback on the loaded ad
            interstitialAd2.setFullScreenContentCallback(interstitialCallback);
        }
    }
}
