package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.appcompat.widget.ActionBarContextView
import com.google.android.gms.internal.ads.Gb

/**
 * Serves both as the ad loader and as an animation listener, so isLoading and target carry a
 * different meaning in each role.
 */
class RewardedInterstitialAdManager() : O.Q_2 {

        // Also the cancelled flag while used as an animation listener.
        var isLoading = false

        var visibility = 0

        // Loaded ad, or the ActionBarContextView while used as an animation listener.
        var target: Any? = null


    fun loadAd(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            // A load in flight or a held ad blocks further requests.
            if (isLoading || target as Gb? != null) return

            isLoading = true
            val adRequest = x1.d_2(B3.d_2(22))
            Gb.a(
                context,
                "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                RewardedInterstitialLoadCallback(this, context)
            )
        } else {
            Log.d("RewardedInterstitialAd", "Gagal memuat: Tidak ada koneksi internet.")
        }
    }

        override fun a() {
            // When cancelled, the end step applies no visibility.
            if (isLoading) return
            val castedCtx = target as ActionBarContextView
            castedCtx.n_3 = null
            ActionBarContextView.b(castedCtx, visibility)
        }

    override fun b() {
            // Makes the next a() return without applying visibility.
            isLoading = true
    }

    override fun c() {
            ActionBarContextView.a(target as ActionBarContextView)
            // Cleared here so a later a() applies visibility again.
            isLoading = false
        }


}
