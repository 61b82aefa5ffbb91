/*
 * Load callback that stores the outcome of a rewarded interstitial ad request in its manager's
 * fields. On success it saves the ad and resets the retry count. On failure it clears the ad and,
 * while retries remain, schedules another delayed load on the main dispatcher. Both paths clear
 * isLoading so that a new request can start.
 */
package app.actions;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialAdManager manager;
    public final Context context;

    public RewardedInterstitialLoadCallback(RewardedInterstitialAdManager rewardedInterstitialAdManager, Context context) {
        this.manager = rewardedInterstitialAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        RewardedInterstitialAdManager rewardedInterstitialAdManager = this.manager;
        rewardedInterstitialAdManager.target = null;
        rewardedInterstitialAdManager.isLoading = false;
        // The count is raised before the check, so at most three retries follow the first failure.
        // Counts 1, 2 and 3 lead to a retry, and a failure that brings the count to 4 stops
        // retrying.
        rewardedInterstitialAdManager.retryCount++;
        Log.e("RewardedInterstitialAd", "Gagal load: " + error.getMessage());
        if (rewardedInterstitialAdManager.retryCount <= 3) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DelayedRewardedInterstitialLoaderKt.loadRewardedInterstitialAfterDelay(rewardedInterstitialAdManager, this.context, c));
        }
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        RewardedInterstitialAdManager rewardedInterstitialAdManager = this.manager;
        rewardedInterstitialAdManager.target = rewardedInterstitialAd;
        rewardedInterstitialAdManager.isLoading = false;
        // Resetting here gives the next run of failures a full three retries again.
        rewardedInterstitialAdManager.retryCount = 0;
        Log.d("RewardedInterstitialAd", "Berhasil dimuat.");
        Log.d("RewardedInterstitialAd", "Adapter: " + rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName());
    }
}
