/*
 * Walks the navigation graph through the bottom bar and the home cards, checking the
 * NavController's current destination and the bar after each step. Every step is followed by
 * settle, so the fragment transaction has run before the asserts.
 */
package com.garralor.magictweak

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.blocklist.AppListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @Before
    fun device() {
        newDevice()
    }

    @Test
    fun bottomBarReachesEachScreen() {
        val activity = startApp()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Each pass requires that selecting an item both navigates there and keeps that item
        // selected; the list ends on homeFragment.
        for (id in listOf(R.id.performanceFragment, R.id.boostedFragment, R.id.recycleFragment, R.id.settingsFragment, R.id.homeFragment)) {
            bar.selectedItemId = id
            settle()
            assertEquals(id, nav.currentDestination?.id)
            assertEquals(id, bar.selectedItemId)
        }
    }

    @Test
    fun homeCardHidesTheBarAndHomeShowsItAgain() {
        val activity = startApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val nav = host.navController
        val bar = activity.findViewById<View>(R.id.bottom_navigation)
        // Each home card is paired with the destination it must open; every such destination hides
        // the bottom bar, and coming back home shows it again.
        for ((card, destination) in listOf(
            R.id.backup_card to R.id.appListFragment,
            R.id.info_holder to R.id.performanceFragment,
            R.id.settings_card to R.id.recycleFragment,
        )) {
            activity.findViewById<View>(card).performClick()
            settle()
            assertEquals(destination, nav.currentDestination?.id)
            assertEquals(View.GONE, bar.visibility)
            if (destination == R.id.appListFragment) {
                // The sheet over home closes with its Cancel, wired once its list is loaded.
                val sheet = host.childFragmentManager.fragments.filterIsInstance<AppListFragment>().single()
                val cancel = sheet.requireView().findViewById<View>(R.id.btn_cancel)
                settle(500) { cancel.hasOnClickListeners() }
                cancel.performClick()
            } else {
                // The other destinations are ordinary back-stack entries, so popping returns to
                // home.
                nav.popBackStack()
            }
            settle()
            assertEquals(R.id.homeFragment, nav.currentDestination?.id)
            assertEquals(View.VISIBLE, bar.visibility)
        }
    }
}
