package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.internal.ads.zb
import com.garralor.magictweak.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdManager {
    var isLoading: Boolean = false
    var lastRetryTime: Long = 0L
    var state: Int = 0
    var rewardAd: Any? = null
    var application: Any? = null

    fun loadAd(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            val currentTime = System.currentTimeMillis()
            // At most one load per 10 seconds since lastRetryTime; with lastRetryTime 0 the first
            // call passes at once.
            if (currentTime - lastRetryTime >= 10_000) { // 10 detik cooldown
                // Checked after the cooldown, so a busy or loaded state returns without logging.
                if (isLoading || rewardAd as zb? != null) return
                isLoading = true
                val adRequest = x1.d_2(B3.d_2(22))
                zb.a(context, "YOUR_REWARDED_AD_UNIT_ID", adRequest, RewardLoadCallback(this, context))
            } else {
                Log.d("RewardAdManager", "Tunggu sebentar sebelum retry load iklan.")
            }
        } else {
            Log.d("RewardAdManager", "Gagal memuat iklan: tidak ada koneksi internet.")
        }
    }

    fun showAd(
        activity: h.h_2,
        runner: ActionRunner,
        dispatcher: ActionDispatcher,
        onRewardEarned: RewardHandler
    ) {
        val ad = rewardAd as zb?
        if (ad != null) {
            val rewardFlag = b4.l_2()
            // Attached before showing; rewardFlag is the same object handed to the show listener.
            ad.c.i = RewardAdCallback(this, dispatcher, activity, rewardFlag, runner, application as MyApplication?, onRewardEarned)
            ad.b(activity, B3.e_2(2, rewardFlag, onRewardEarned))
        } else {
            Log.d("RewardAdManager", "Iklan reward belum siap.")
            // With no ad, the dispatcher runs immediately and a reload is tried one second later.
            dispatcher.a()
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                loadAd(activity)
            }
        }
    }
}
