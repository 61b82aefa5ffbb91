// Stand-in for Google Mobile Ads' InterstitialAd: loads at once and "shows" by firing the callbacks on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;

    private InterstitialAd() {}

    /**
     * Always loads, ignoring unit ID and request, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd();
        MobileAds.postToMain(() -> callback.onAdLoaded(ad));
    }

    public void show(Activity activity) {
        MobileAds.postToMain(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
                // Dismissed at once, not when the user closes the ad.
                cb.onAdDismissedFullScreenContent();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { this.callback = cb; }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
