/*
 * Turns a numeric kind into one UI or ad step on a fragment, so an instance can be passed wherever
 * a () -> Any? callback is expected. Kinds 0 and 3 show the host MenuActivity's Lottie animation,
 * kind 1 hides its loading view, and kind 2 shows an interstitial with a new kind-3 dispatcher as
 * the close callback, so kind 3 either runs at once when no ad is ready or is held by the ad
 * manager. Every branch returns Unit.
 */
package app.actions

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garralor.magictweak.MenuActivity
import com.garralor.magictweak.MyApplication
import com.garralor.magictweak.PerformanceFragment
import com.garralor.magictweak.RecycleFragment
import kotlinx.coroutines.launch

/**
 * kind picks the action: 0 to 3 need a PerformanceFragment, any other value a
 * RecycleFragment, or the cast throws.
 */
class ActionDispatcher(val kind: Int, val fragment: Fragment) : () -> Any? {

        override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val performance = fragment as PerformanceFragment
                    val activity = performance.activity
                    // The animation runs only for a MenuActivity host and an added fragment.
                    if (activity is MenuActivity && performance.isAdded) {
                        activity.lottieAnimationView.apply {
                            visibility = View.VISIBLE        // menampilkan AnimationView
                            playAnimation()                     // mulai pemutaran
                        }
                    }
                    return Unit
                }
                1 -> {
                    val performance = fragment as PerformanceFragment
                    val activity = performance.activity
                    if (activity is MenuActivity && performance.isAdded) {
                        activity.hideLoading()
                    }
                    return Unit
                }
                2 -> {
                    var performance = (fragment as PerformanceFragment)
                    // requireActivity throws when the fragment is not attached, so kind 2 must run
                    // while it is; unlike the other kinds it has no isAdded check.
                    val myApp = performance.requireActivity().application as MyApplication
                    // showInterstitial invokes the kind-3 dispatcher right away when no ad is
                    // loaded; otherwise it only stores it as the close callback.
                    myApp.interstitialAdManager.showInterstitial(
                        performance.requireActivity(),
                        ActionDispatcher( 3 , performance)
                    )
                    return Unit
                }
                3 -> {
                    val performance = fragment as PerformanceFragment
                    val activity = performance.activity
                    if (activity is MenuActivity && performance.isAdded){
                        val anim = activity.lottieAnimationView
                        anim.apply {
                            visibility = View.VISIBLE        // menampilkan AnimationView
                            playAnimation()      // mulai pemutaran
                        }
                        // Launched in the view lifecycle scope, so trimCache is cancelled when the
                        // fragment's view is destroyed.
                        performance.viewLifecycleOwner.lifecycleScope.launch {
                            trimCache(performance, activity)
                        }
                    }
                    return Unit
                }
                else -> {
                    (fragment as RecycleFragment).context?.let { ctx ->
                        Toast.makeText(ctx, "Ad failed to load", Toast.LENGTH_SHORT).show()
                    }
                    return Unit
                }
            }
        }
    }
