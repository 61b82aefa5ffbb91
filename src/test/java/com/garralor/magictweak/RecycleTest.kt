/*
 * Runs the settings scan on the recycle screen. With root, it confirms, scans the system, secure
 * and global tables, shows counts, and removes the matching keys after a second confirm. Without
 * root or Shizuku it shows only the no-access dialog. Both tests identify dialogs by their
 * AppCompat title view, read through title().
 */
package com.garralor.magictweak

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecycleTest {
    private fun openRecycle(): MenuActivity {
        val activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.recycleFragment
        settle(500)
        return activity
    }

    private fun title(dialog: AlertDialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()

    private fun counters(activity: MenuActivity) = listOf(R.id.system_count, R.id.global_count, R.id.permanent_count)
        .map { activity.findViewById<TextView>(it).text.toString() }

    @Test
    fun theRewardedScanCountsAndYesRemovesOnlyTheMatchingKeys() {
        newDevice()
        // Keys with dotted names are the ones the scan must match; screen_brightness and wifi_on
        // show that plain keys are left alone.
        device("settings put system vm.swappiness 10; settings put system screen_brightness 100")
        device("settings put secure net.dns1 8.8.8.8; settings put global dalvik.vm.heapsize 512m")
        device("settings put global kernel.panic 1; settings put global wifi_on 1")
        addInternet()
        val activity = openRecycle()
        activity.findViewById<View>(R.id.recycle_now).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Scan settings values", title(confirm))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A long bound, as the scan goes through all three tables; it ends as soon as the results
        // dialog appears.
        settle(30000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { title(it) } == "Values found" }
        // 1, 1 and 2 match the seeded dotted keys: vm.swappiness in system, net.dns1 in secure,
        // and two in global.
        assertEquals(listOf("1", "1", "2"), counters(activity))
        val txt = activity.findViewById<TextView>(R.id.txt).text.toString()
        assertTrue(txt, "2 matching keys found in global" in txt && txt.endsWith("Settings scan finished"))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing yes on the results dialog starts the removal, which shows the loading
        // animation.
        settle()
        assertEquals(View.VISIBLE, activity.lottieAnimationView.visibility)
        settle(8000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { title(it) } == "Boost complete" }
        assertEquals("Boost complete", title(ShadowDialog.getLatestDialog() as AlertDialog))
        // After removal every counter is back to 0, and each table keeps only its plain key.
        assertEquals(listOf("0", "0", "0"), counters(activity))
        assertEquals("screen_brightness=100", device("settings list system"))
        assertEquals("", device("settings list secure"))
        assertEquals("wifi_on=1", device("settings list global"))
        assertEquals(View.GONE, activity.lottieAnimationView.visibility)
    }

    @Test
    fun withoutRootOrShizukuOnlyTheNoAccessDialogShows() {
        // Without root the tap stops at the access check, so no settings need seeding.
        newDevice(root = false)
        val activity = openRecycle()
        activity.findViewById<View>(R.id.recycle_now).performClick()
        assertEquals("No access", title(ShadowDialog.getLatestDialog() as AlertDialog))
    }
}
