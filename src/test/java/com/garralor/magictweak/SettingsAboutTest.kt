/*
 * Opens the settings screen before each test. It checks that its link rows start VIEW intents, and
 * that the bug report shows a notice when no app can take its intent.
 */
package com.garralor.magictweak

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsAboutTest {
    private lateinit var activity: MenuActivity

    @Before
    fun openSettings() {
        newDevice()
        activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.settingsFragment
        settle()
    }

    /**
     * Clicks a view and takes the next started activity from Robolectric's record; if the click
     * started none, the intent is null and the test fails on it.
     */
    private fun opened(id: Int): String? {
        activity.findViewById<View>(id).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString
    }

    @Test
    fun settingsAndAboutLinksOpenTheirAddresses() {
        assertEquals("https://t.me/example_channel", opened(R.id.settings_telegram))
        activity.findViewById<View>(R.id.settings_about).performClick()
        // The about rows belong to the screen the about entry opens, so the settle must run before
        // they are looked up.
        settle()
        assertEquals("https://www.youtube.com/c/ExampleDev", opened(R.id.about_youtube))
    }

    @Test
    fun theBugReportWithoutAMailAppShowsTheNotice() {
        // As on a phone, an intent that no app takes fails to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.findViewById<View>(R.id.settings_bug_report).performClick()
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.disclaimer_gmail), notice.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
