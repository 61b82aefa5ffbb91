/*
 * Callback run once the Mobile Ads SDK finishes initializing. It logs the status and then asks the
 * application to load an interstitial, a rewarded and a rewarded interstitial ad, in that order.
 */
package app.actions;

import android.util.Log;

import com.garralor.magictweak.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final MyApplication app;

    public MobileAdsInitListener(MyApplication myApplication) {
        this.app = myApplication;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("AdMob", "MobileAds Initialized: " + initializationStatus);
        MyApplication myApplication = this.app;
        // The interstitial load is requested before either reward manager is checked, so it goes
        // out even when a later manager turns out to be unset.
        myApplication.getInterstitialAdManager().loadInterstitial(myApplication);
        RewardAdManager rewardAdManager = myApplication.rewardAdManager;
        // Both reward managers are late-initialized, and a null one throws. When the rewarded
        // manager is missing, the rewarded interstitial load is never reached.
        if (rewardAdManager != null) {
            rewardAdManager.loadAd(myApplication);
            RewardedInterstitialAdManager rewardedInterstitialAdManager = myApplication.rewardedInterstitialAdManager;
            if (rewardedInterstitialAdManager != null) {
                rewardedInterstitialAdManager.loadAd(myApplication);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rewardedInterstitialAdManager");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rewardAdManager");
            throw null;
        }
    }
}
