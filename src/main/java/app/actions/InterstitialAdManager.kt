package app.actions

import E1.I0_2
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shared holder: kind 0 loads and shows interstitial ads, kinds 1 and 3 post pending
// side/bottom sheet state updates, kind 2 keeps a call together with its entries.
class InterstitialAdManager {
    /**
     * Set once by the constructor and decides what target, payload and busy hold.
     */
    val kind: Int

    // Close callback (kind 0), sheet behavior (kinds 1 and 3) or call (kind 2).
    var target: Any? = null

    // Loaded ad (kind 0), posted runnable (kinds 1 and 3) or entries (kind 2).
    var payload: Any? = null

    // Loading (kind 0), runnable already posted (kinds 1 and 3) or enabled (kind 2).
    var busy: Boolean = false

    private var state = 0

    constructor() {
        kind = 0
    }

    constructor(source: e1.d_2?, entries: Array<U1.d_2>?, enabled: Boolean, code: Int) {
        kind = 2
        target = source
        payload = entries
        // A null entries array forces busy to false whatever enabled says.
        busy = entries != null && enabled
        state = code
    }

    constructor(sideSheetBehavior: SideSheetBehavior<*>) {
        kind = 1
        target = sideSheetBehavior
        payload = D.a_2(this, 2)
    }

    constructor(bottomSheetBehavior: BottomSheetBehavior<*>) {
        kind = 3
        target = bottomSheetBehavior
        payload = I0_2(this, 28)
    }

    fun updateSheetState(newState: Int) {
        when (kind) {
            1 -> {
                val sideSheet = target as SideSheetBehavior<*>
                // With no sheet view yet, the requested state is dropped rather than queued.
                if (sideSheet.p?.get() == null) return

                // Recorded before the busy check, so repeated calls while a runnable is pending
                // only overwrite the state and post once.
                state = newState

                if (!busy) {
                    val sheetView = sideSheet.p.get() as View
                    sheetView.postOnAnimation(payload as D.a_2)
                    busy = true
                }
            }
            else -> {
                val behavior = target as BottomSheetBehavior<*>
                if (behavior.U?.get() == null) return

                state = newState

                if (!busy) {
                    val sheetView = behavior.U.get() as View
                    sheetView.postOnAnimation(payload as I0_2)
                    busy = true
                }
            }
        }
    }

    fun loadInterstitial(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)
        // Loads only with internet, no load in flight and no held ad, so at most one request is
        // outstanding.
        if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true && !busy && payload as H1.a_2? == null) {
            Log.d("InterstitialAdManager", "Memanggil loadAd() interstitial")
            busy = true
            val adRequest = x1.d_2(B3.d_2(22))
            H1.a_2.b(
                context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                InterstitialLoadCallback(this, context)
            )
        } else if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
            // Only the offline case logs; calls skipped for busy or an existing ad stay silent.
            Log.d("InterstitialAdManager", "Gagal memuat iklan: tidak ada koneksi internet.")
        }
    }

    fun showInterstitial(activity: Activity, onAdClosed: a4.a_2) {
        val ad = payload as H1.a_2?
        if (ad != null) {
            // The close callback is kept in target, its slot for kind 0.
            target = onAdClosed
            ad.c(activity)
        } else {
            Log.d("InterstitialAdManager", "Iklan interstisial belum siap.")
            // With no ad, the caller goes on at once and a reload is tried one second later.
            onAdClosed.a()
            // The scope is new and unowned, so this retry outlives the activity.
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                loadInterstitial(activity)
            }
        }
    }
}
