/*
 * Handles the outcome of a rewarded ad load by writing to the rewardAd, isLoading, retryCount and
 * lastRetryTime fields of a RewardAdManager. On success it stores the ad and zeroes retryCount. On
 * failure it drops any held ad and stamps the failure time. While fewer than three failures have
 * piled up, it launches a coroutine that calls DelayedRewardLoaderKt.loadRewardAfterDelay.
 */
package app.actions;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdManager manager;
    public final Context context;

    public RewardLoadCallback(RewardAdManager rewardAdManager, Context context) {
        this.manager = rewardAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardAdManager rewardAdManager = this.manager;
        // The held ad is cleared on failure, so after a failed load the manager keeps no ad from
        // an earlier load.
        rewardAdManager.rewardAd = null;
        rewardAdManager.isLoading = false;
        // lastRetryTime records the wall-clock milliseconds of this failure, not of a later retry.
        rewardAdManager.lastRetryTime = System.currentTimeMillis();
        // This counts failures, unlike the interstitial state, which counts retries. Failures 1
        // and 2 launch a retry and the third ends the chain, so two retries follow the first
        // failure.
        int failures = rewardAdManager.retryCount + 1;
        rewardAdManager.retryCount = failures;
        Log.e("RewardAdManager", "Gagal memuat iklan reward: " + loadAdError.getMessage());
        // Retry while fewer than three attempts have failed
        if (failures < 3) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> DelayedRewardLoaderKt.loadRewardAfterDelay(rewardAdManager, this.context, c));
            return;
        }
        Log.d("RewardAdManager", "Retry dihentikan setelah " + failures + " kali.");
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardAdManager rewardAdManager = this.manager;
        rewardAdManager.rewardAd = rewardedAd;
        rewardAdManager.isLoading = false;
        // Zeroing retryCount gives the next run of failures its full two retries.
        rewardAdManager.retryCount = 0;
        Log.d("RewardAdManager", "Iklan reward berhasil dimuat.");
        Log.d("RewardAdManager", "Adapter mediation yang digunakan: " + rewardedAd.getResponseInfo().getMediationAdapterClassName());
    }
}
