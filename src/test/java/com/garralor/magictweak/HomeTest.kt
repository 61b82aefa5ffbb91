/*
 * Starts the app on a fresh device with fixed memory figures and a stored mode, then checks the
 * home screen's texts. It also checks that start-up copied the scripts into filesDir and ran
 * msunknown.sh, and that the performance card opens the Info dialog.
 */
package com.garralor.magictweak

import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun homeShowsMemoryAndModeOpensInfoAndInstallsTheScripts() {
        newDevice()
        val app = RuntimeEnvironment.getApplication()
        val am = app.getSystemService(ActivityManager::class.java)
        // 8 GiB total and 2 GiB free; the home line shows used over total, 8 - 2 = 6, as 6.0 GB /
        // 8.0 GB.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 2L shl 30 })
        app.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE).edit().putString("last_mode", "balance").commit()

        val activity = startApp()
        // The property is set by running msunknown.sh, so it marks the end of script installation.
        settle(2000) { device("getprop magic.scripts.installed") == "1" }
        assertEquals("Memory: 6.0 GB / 8.0 GB", activity.findViewById<TextView>(R.id.tv_memory).text.toString())
        assertEquals("Balance", activity.findViewById<TextView>(R.id.tv_current_mode).text.toString())
        for (name in listOf("bt00.sh", "ba11.sh", "fa22.sh", "msunknown.sh")) assertTrue(name, File(app.filesDir, name).isFile)
        assertEquals("msunknown.sh ran", "1", device("getprop magic.scripts.installed"))

        activity.findViewById<View>(R.id.performance_card).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Info", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
    }
}
