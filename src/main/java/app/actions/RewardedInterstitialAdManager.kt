/*
 * Serves two roles through the same fields: loading a rewarded interstitial ad, and acting as an
 * animation listener that shows an ActionBarContextView at start and applies visibility at the end
 * unless cancelled. While used as a listener, target holds the view and isLoading acts as the
 * cancelled flag.
 */
package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.ViewPropertyAnimatorListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

class RewardedInterstitialAdManager() : ViewPropertyAnimatorListener {

        // Also the cancelled flag while used as an animation listener.
        @JvmField
        var isLoading = false

        /**
         * Visibility applied at animation end; for example View.GONE hides the view after a
         * finished animation, while a cancelled one leaves it VISIBLE from onAnimationStart.
         */
        var visibility = 0

        // Loaded ad, or the ActionBarContextView while used as an animation listener.
        @JvmField
        var target: Any? = null

        // Consecutive load failures.
        @JvmField
        var retryCount = 0


    fun loadAd(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            // Returns when a load is in flight or an ad is already held; isLoading is not cleared
            // in this method.
            if (isLoading || target as RewardedInterstitialAd? != null) return

            isLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(
                context,
                "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                RewardedInterstitialLoadCallback(this, context)
            )
        } else {
            Log.d("RewardedInterstitialAd", "Gagal memuat: Tidak ada koneksi internet.")
        }
    }

        override fun onAnimationEnd(view: View) {
            if (isLoading) return
            val contextView = target as ActionBarContextView
            contextView.visibility = visibility
        }

    override fun onAnimationCancel(view: View) {
            // Makes the next onAnimationEnd return without applying visibility.
            isLoading = true
    }

    override fun onAnimationStart(view: View) {
            (target as ActionBarContextView).visibility = View.VISIBLE
            // Cleared here so a later onAnimationEnd applies visibility again.
            isLoading = false
        }


}
