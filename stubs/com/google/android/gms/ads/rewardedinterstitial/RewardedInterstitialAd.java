// Stand-in for Google Mobile Ads' RewardedInterstitialAd: loads at once on the main thread.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedInterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();

    private RewardedInterstitialAd() {}

    /**
     * Always loads, ignoring unit ID and request, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback callback) {
        RewardedInterstitialAd ad = new RewardedInterstitialAd();
        MobileAds.postToMain(() -> callback.onAdLoaded(ad));
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
