package app.actions;

import android.util.Log;

import com.garralor.magictweak.MyApplication;

/**
 * Runs once the ads SDK reports initialization and starts loading each ad type in turn.
 */
public final class MobileAdsInitListener {
    public final MyApplication app;

    public MobileAdsInitListener(MyApplication myApplication) {
        this.app = myApplication;
    }

    public final void onInitializationComplete(C1.a_2 initializationStatus) {
        Log.d("AdMob", "MobileAds Initialized: " + initializationStatus);
        MyApplication myApplication = this.app;
        myApplication.getAdManager().loadAd(myApplication);
        // A missing reward manager throws here. The first load has already started, and the
        // rewarded-interstitial load is then skipped.
        RewardAdManager rewardAdManager = myApplication.rewardAdManager;
        if (rewardAdManager != null) {
            rewardAdManager.loadAd(myApplication);
            RewardedInterstitialAdManager rewardedInterstitialAdManager = myApplication.rewardedInterstitialAdManager;
            if (rewardedInterstitialAdManager != null) {
                rewardedInterstitialAdManager.loadAd(myApplication);
            } else {
                b4.g_2.h("rewardedInterstitialAdManager");
                throw null;
            }
        } else {
            b4.g_2.h("rewardAdManager");
            throw null;
        }
    }
}
