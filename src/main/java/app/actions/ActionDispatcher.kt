package app.actions

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Q_2
import com.garralor.magictweak.MenuActivity
import com.garralor.magictweak.MyApplication
import com.garralor.magictweak.PerformanceFragment
import com.garralor.magictweak.RecycleFragment
import kotlinx.coroutines.launch

/**
 * clearBackStack picks the action: 0 to 3 need a PerformanceFragment, any other value a
 * RecycleFragment, or the cast throws.
 */
class ActionDispatcher(val clearBackStack: Int, val fragment: d0.q_2) : a4.a_2 {

        override fun a(): Any? {
            when (clearBackStack) {
                0 -> {
                    var animItem = V0.h_2.PLAY_OPTION
                    val performance = fragment as PerformanceFragment
                    val activity = performance.h()
                    // The animation runs only for a MenuActivity host and when r() holds.
                    if (activity is MenuActivity && performance.r()) {
                        activity.lottieAnimationView.apply {
                            visibility = View.VISIBLE        // menampilkan AnimationView
                            v.add(animItem)
                            p.k()                     // mulai pemutaran
                        }
                    }
                    return Unit
                }
                1 -> {
                    val performance = fragment as PerformanceFragment
                    var ctx = performance.h()
                    if (ctx is MenuActivity && performance.r()) {
                        ctx.hideLoading()
                    }
                    return Unit
                }
                2 -> {
                    var performance = (fragment as PerformanceFragment)
                    val app: Application = performance.L().application
                    val myApp = app as MyApplication
                    // Action 3 is the close callback; with no ad ready it runs immediately.
                    myApp.interstitialAdManager().showInterstitial(
                        performance.L(),
                        ActionDispatcher( 3 , performance)
                    )
                    return Unit
                }
                3 -> {
                    var animItem = V0.h_2.PLAY_OPTION
                    val performance = fragment as PerformanceFragment
                    val activity = performance.h()
                    if (activity is MenuActivity && performance.r()){
                        val anim = activity.lottieAnimationView
                        anim.apply {
                            visibility = View.VISIBLE        // menampilkan AnimationView
                            v.add(animItem)
                            p.k()      // mulai pemutaran
                        }
                        // trimCache starts only after the animation has been started.
                        Q_2.e(performance.o()).launch {
                            trimCache(activity, performance)
                        }
                    }
                    return Unit
                }
                else -> {
                    (fragment as RecycleFragment).j()?.let { ctx ->
                        Toast.makeText(ctx, "Ad failed to load", Toast.LENGTH_SHORT).show()
                    }
                    return Unit
                }
            }
        }
    }
