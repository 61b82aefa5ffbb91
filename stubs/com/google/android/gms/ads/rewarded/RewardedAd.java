// Stand-in for Google Mobile Ads' RewardedAd: loads at once; show fires callbacks and grants 1 "reward" on the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;

    private RewardedAd() {}

    /**
     * Always loads, ignoring unit ID and request, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        RewardedAd ad = new RewardedAd();
        MobileAds.postToMain(() -> callback.onAdLoaded(ad));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.postToMain(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (listener != null) {
                // Fixed 1 "reward"; the SDK reports the unit's configured reward.
                listener.onUserEarnedReward(new RewardItem() {
                    @Override public int getAmount() { return 1; }
                    @Override public String getType() { return "reward"; }
                    @Override public String toString() { return "RewardItem(1 reward)"; }
                });
            }
            // Dismissed at once, not on user close.
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { this.callback = cb; }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
