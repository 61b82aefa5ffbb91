/*
 * Holds one of four kinds of state, fixed by the constructor, in shared fields whose meaning
 * depends on kind. Kind 0 drives interstitial ads: loadInterstitial requests one only with
 * internet, while not busy and with no ad held, and showInterstitial either shows the held ad,
 * keeping the close callback in target, or runs the callback at once and retries loading a second
 * later. Kinds 1 and 3 merge sheet state changes into one posted main-thread runnable that applies
 * the latest state.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shared holder: kind 0 loads and shows interstitial ads, kinds 1 and 3 post pending
// side/bottom sheet state updates, kind 2 keeps a call together with its entries.
class InterstitialAdManager {
    val kind: Int

    // Close callback (kind 0), sheet behavior (kinds 1 and 3) or call (kind 2).
    @JvmField
    var target: Any? = null

    // Loaded ad (kind 0), posted runnable (kinds 1 and 3) or entries (kind 2).
    @JvmField
    var payload: Any? = null

    // Loading (kind 0), runnable already posted (kinds 1 and 3) or enabled (kind 2).
    @JvmField
    var busy: Boolean = false

    // Retry count (kind 0), requested sheet state (kinds 1 and 3) or code (kind 2).
    @JvmField
    var state = 0

    constructor() {
        kind = 0
    }

    constructor(source: Any?, entries: Array<Any>?, enabled: Boolean, code: Int) {
        kind = 2
        target = source
        payload = entries
        // Enabled only counts when entries exist; a null array leaves busy false whatever enabled
        // is.
        busy = entries != null && enabled
        state = code
    }

    constructor(sideSheetBehavior: SideSheetBehavior<*>) {
        kind = 1
        target = sideSheetBehavior
        // The runnable clears busy before applying state, so a call arriving after it has run
        // posts it again.
        payload = Runnable { busy = false; sideSheetBehavior.state = state }
    }

    constructor(bottomSheetBehavior: BottomSheetBehavior<*>) {
        kind = 3
        target = bottomSheetBehavior
        payload = Runnable { busy = false; bottomSheetBehavior.state = state }
    }

    /**
     * Only kinds 1 and 3 hold a Runnable in payload, so callers use those kinds. Calls made before
     * the posted runnable runs only overwrite state: updateSheetState(3) then updateSheetState(5)
     * post once, and the sheet ends in state 5.
     */
    fun updateSheetState(newState: Int) {
        when (kind) {
            1 -> {
                state = newState

                if (!busy) {
                    Handler(Looper.getMainLooper()).post(payload as Runnable)
                    busy = true
                }
            }
            else -> {
                state = newState

                if (!busy) {
                    Handler(Looper.getMainLooper()).post(payload as Runnable)
                    busy = true
                }
            }
        }
    }

    fun loadInterstitial(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true && !busy && payload as InterstitialAd? == null) {
            Log.d("InterstitialAdManager", "Memanggil loadAd() interstitial")
            busy = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                InterstitialLoadCallback(this, context)
            )
        } else if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
            Log.d("InterstitialAdManager", "Gagal memuat iklan: tidak ada koneksi internet.")
        }
    }

    fun showInterstitial(activity: Activity, onAdClosed: () -> Any?) {
        val ad = payload as InterstitialAd?
        if (ad != null) {
            target = onAdClosed
            ad.show(activity)
        } else {
            Log.d("InterstitialAdManager", "Iklan interstisial belum siap.")
            // The callback runs synchronously before the retry is scheduled, so callers continue
            // even when no ad was shown.
            onAdClosed()
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                loadInterstitial(activity)
            }
        }
    }
}
