/*
 * Loads and shows a rewarded ad: loadAd requests one when there is internet, the 10 s cooldown
 * since lastRetryTime has passed and no load or ad is pending, and showAd either shows the held ad
 * with a RewardAdCallback or falls back to the dispatcher and a delayed reload. The reward flag
 * set by the show listener is shared with that callback, which is attached before the ad is shown.
 */
package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.garralor.magictweak.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RewardAdManager {
    @JvmField
    var isLoading: Boolean = false
    @JvmField
    var lastRetryTime: Long = 0L
    @JvmField
    var retryCount: Int = 0
    @JvmField
    var rewardAd: Any? = null
    var application: Any? = null

    fun loadAd(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            val currentTime = System.currentTimeMillis()
            // With lastRetryTime at its initial 0 the first call passes; if it was set 4000 ms
            // ago, this call only logs.
            if (currentTime - lastRetryTime >= 10_000) { // 10 detik cooldown
                if (isLoading || rewardAd as RewardedAd? != null) return
                isLoading = true
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", adRequest, RewardLoadCallback(this, context))
            } else {
                Log.d("RewardAdManager", "Tunggu sebentar sebelum retry load iklan.")
            }
        } else {
            Log.d("RewardAdManager", "Gagal memuat iklan: tidak ada koneksi internet.")
        }
    }

    fun showAd(
        activity: FragmentActivity,
        runner: ActionRunner,
        dispatcher: ActionDispatcher,
        onRewardEarned: RewardEarnedListener
    ) {
        val ad = rewardAd as RewardedAd?
        if (ad != null) {
            val rewardFlag = Ref.BooleanRef()
            ad.fullScreenContentCallback = RewardAdCallback(this, dispatcher, activity, rewardFlag, runner, application as MyApplication?, onRewardEarned)
            ad.show(activity) { rewardFlag.element = true; onRewardEarned.invoke(it) }
        } else {
            Log.d("RewardAdManager", "Iklan reward belum siap.")
            // Without an ad the dispatcher runs immediately, then a reload is tried on the main
            // thread after 1000 ms.
            dispatcher.invoke()
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                loadAd(activity)
            }
        }
    }
}
