/*
 * Checks the boosted screen against a package list file that the app reads from the device folder.
 * Its switch sets the RUN_IN_BACKGROUND app op for every listed package, and its app-list sheet
 * writes the checked apps to the device-idle whitelist. The @Before writes the list fresh for each
 * test. Both tests then read back the files the device folder keeps, appops and
 * deviceidle_whitelist, to see which commands ran.
 */
package com.garralor.magictweak

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.blocklist.AppListFragment
import app.blocklist.AppViewHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameOptimizationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * com.game.gone is never installed: the switch still acts on it, while the app list shows only
     * the installed packages.
     */
    private val packages = listOf("com.game.one", "com.game.two", "com.game.gone")
    private lateinit var dir: File

    @Before
    fun listFile() {
        dir = newDevice()
        File(dir, "storage/emulated/0/MAGIC/List").mkdirs()
        // Each package ends in a newline, so the file holds three full lines.
        File(dir, "storage/emulated/0/MAGIC/List/magic_tweak").writeText(packages.joinToString("\n", postfix = "\n"))
    }

    private fun openBoosted(): MenuActivity {
        val activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.boostedFragment
        settle(500)
        return activity
    }

    @Test
    fun theSwitchDeniesOrAllowsBackgroundRunningForTheListedApps() {
        val activity = openBoosted()
        val switch = activity.findViewById<SwitchCompat>(R.id.game_optimization_switch)
        switch.performClick()
        // appops does not exist until the first command runs, hence the takeIf before readLines.
        settle { File(dir, "appops").takeIf { it.exists() }?.readLines()?.size == 3 }
        assertEquals(packages.map { "$it RUN_IN_BACKGROUND ignore" }.toSet(), File(dir, "appops").readLines().toSet())
        assertTrue(app.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE).getBoolean("game_optimization_status", false))
        // The mode container's background, checked by its resource id, switches to the active
        // drawable.
        assertEquals(R.drawable.power_active_bg, shadowOf(activity.findViewById<View>(R.id.mode_container).background).createdFromResId)

        switch.performClick()
        // Waits until every line ends in allow; since the set below still has exactly three lines,
        // toggling back rewrites each package's line rather than adding new ones.
        settle { File(dir, "appops").readLines().all { it.endsWith("allow") } }
        assertEquals(packages.map { "$it RUN_IN_BACKGROUND allow" }.toSet(), File(dir, "appops").readLines().toSet())
        assertEquals(R.drawable.power_inactive_bg, shadowOf(activity.findViewById<View>(R.id.mode_container).background).createdFromResId)
    }

    @Test
    fun theAppListWhitelistsTheCheckedApps() {
        for (name in packages.take(2)) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                // The label is the part after the last dot, which is why the rows read one and
                // two.
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name.substringAfterLast('.') }
            })
            shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(Color.GREEN))
        }
        // com.game.two starts whitelisted, yet after confirm only the checked com.game.one
        // remains, so confirm does not keep earlier entries of listed apps.
        device("dumpsys deviceidle whitelist +com.game.two")
        val activity = openBoosted()
        activity.findViewById<View>(R.id.game_optimization).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = { host.childFragmentManager.findFragmentByTag("AppListBottomSheet") as AppListFragment? }
        // The sheet fills its list after it opens; the wait ends once its adapter holds the two
        // installed packages.
        settle(500) { sheet()?.view?.findViewById<RecyclerView>(R.id.app_list_recycler)?.adapter?.itemCount == 2 }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.app_list_recycler)
        assertEquals(2, list.adapter!!.itemCount)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it) as AppViewHolder }
        assertEquals(listOf("one", "two"), rows.map { it.appName.text.toString() })

        rows[0].blockSwitch.performClick()
        sheet()!!.requireView().findViewById<TextView>(R.id.btn_confirm).performClick()
        settle { File(dir, "deviceidle_whitelist").readLines() == listOf("com.game.one") }
        assertEquals(listOf("com.game.one"), File(dir, "deviceidle_whitelist").readLines())
        assertEquals(setOf("com.game.one"), app.getSharedPreferences("mode_status_pref", Context.MODE_PRIVATE).getStringSet("saved_whitelist", null))
    }
}
