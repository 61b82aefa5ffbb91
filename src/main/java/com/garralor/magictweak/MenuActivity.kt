/*
 * Hosts the navigation fragment and bottom bar, and shows a loading animation with a short rolling
 * message log. onCreate links the bar to the NavController when the NavHostFragment is found, then
 * starts MenuStartupJob on the activity's lifecycleScope. Ad loads start again on every resume.
 * hideLoading and showMessage are public, so other code can drive the loading UI.
 */
package com.garralor.magictweak

import app.actions.MenuStartupJob
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch
import navigation.NavItemSelectedListener

class MenuActivity : AppCompatActivity() {

    /**
     * The field is nullable so onDestroy can release it, and calls made after that change no text.
     */
    var messageView: TextView? = null
    lateinit var lottieAnimationView: LottieAnimationView
    /**
     * This holds at most five lines, oldest first.
     */
    val messages = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        messageView = findViewById(R.id.tv_message)
        lottieAnimationView = findViewById(R.id.lottie_loading)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as? NavHostFragment
        val navController = navHostFragment?.navController

        val navView = findViewById<BottomNavigationView>(R.id.bottom_navigation)

        if (navController != null) {
            navView.setupWithNavController(navController)

            // This replaces the item listener that setupWithNavController installed, so item taps
            // go to NavItemSelectedListener.
            navView.setOnItemSelectedListener(NavItemSelectedListener(navHostFragment, 1))
        }

        lifecycleScope.launch { MenuStartupJob(this@MenuActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageView = null
    }

    override fun onResume() {
        super.onResume()
        val app = application as MyApplication
        // Each resume asks all three ad managers to load again.
        app.interstitialAdManager.loadInterstitial(this)
        app.rewardAdManager.loadAd(this)
        app.rewardedInterstitialAdManager.loadAd(this)
    }

    fun hideLoading() {
        val animationView = this.lottieAnimationView

        animationView.visibility = View.GONE
        // lottieAnimationView is lateinit and set in onCreate, so this must not run before then.
        animationView.cancelAnimation()

        messageView?.visibility = View.GONE
        }

    fun showMessage(message: String) {
        messageView?.apply {
            visibility = View.VISIBLE
            // A message is stored only while messageView exists. After a sixth message the first
            // is dropped, so messages 2 to 6 are shown, one per line.
            messages.add(message)
            if (messages.size > 5) {
                messages.removeAt(0)
                }
            text = messages.joinToString("\n")
            }

        }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        }
    }
