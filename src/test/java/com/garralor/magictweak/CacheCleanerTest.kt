/*
 * Drives the cache cleaner on the performance screen from start to finish. It seeds two app cache
 * folders in a fresh device folder, taps the cleaner text, then follows the messages, the loading
 * animation and the dialog that closes by itself. Each settle with a condition stops early, so its
 * millisecond figure is only an upper bound of app time. The asserts after each settle are what
 * fail when the app is too slow.
 */
package com.garralor.magictweak

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheCleanerTest {
    @Test
    fun aTapMeasuresTrimsAndMeasuresTheCachesAgain() {
        val dir = newDevice()
        for ((pkg, mb) in listOf("com.example.one" to 3, "com.example.two" to 2)) {
            File(dir, "data/data/$pkg/cache").mkdirs()
            // mb shl 20 is mb times 1,048,576 bytes, so the two blobs are 3 and 2 MB and the
            // expected total below is 5MB.
            File(dir, "data/data/$pkg/cache/blob").writeBytes(ByteArray(mb shl 20))
        }
        // Added before startApp, so the network is there while the app starts; the payload check
        // below then requires an interstitial to be ready.
        addInternet()
        val activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.performanceFragment
        settle(500)
        assertTrue("an interstitial is ready", (activity.application as MyApplication).interstitialAdManager.payload != null)

        activity.findViewById<View>(R.id.cache_cleaner_text).performClick()
        settle(1000) { "Initial cache size: 5MB" in activity.messages }
        assertTrue(activity.messages.toString(), activity.messages.any { it.matches(Regex("Package: com.example.two, SizeResult: \\d+\t/data/data/com.example.two/cache")) })
        assertEquals(listOf("Total cache size: 5MB", "Initial cache size: 5MB"), activity.messages.takeLast(2))
        val line = activity.findViewById<TextView>(R.id.tv_message)
        // The text view's content height must hold every line, so no kept message is cut off.
        assertTrue("each kept message is on screen", line.height - line.totalPaddingTop - line.totalPaddingBottom >= line.lineCount * line.lineHeight)
        assertEquals(View.VISIBLE, activity.lottieAnimationView.visibility)

        settle(6000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Final cache size: 0MB", activity.messages.last())
        assertTrue(File(dir, "data/data/com.example.one/cache").list()!!.isEmpty())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Optimizing, please wait...", dialog.findViewById<TextView>(R.id.loadingText).text.toString())
        assertEquals(View.GONE, activity.lottieAnimationView.visibility)
        settle(4500)
        assertFalse("the loading dialog closes by itself", dialog.isShowing)
    }
}
