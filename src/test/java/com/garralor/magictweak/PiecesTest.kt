/*
 * Checks smaller parts apart from the screen flows. These are the app's MaterialCheckBox tint,
 * copyPreferences on a SettingsStore, and CommandRunnable handing AppCompat's stored locales to
 * the platform LocaleManager.
 */
package com.garralor.magictweak

import android.app.LocaleManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.material.MaterialCheckBox
import app.shell.CommandRunnable
import datastore.SettingsStore
import datastore.copyPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCheckBoxTakesItsTintFromTheTheme() {
        // create() alone is enough here, since the box only needs the activity's theme.
        val activity = Robolectric.buildActivity(MenuActivity::class.java).create().get()
        val box = MaterialCheckBox(activity, null)
        box.setUseMaterialThemeColors(true)
        // colorControlActivated from the activity theme is the colour the checked, enabled state
        // must get.
        val accent = TypedValue().also { activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorControlActivated, it, true) }.data
        val checked = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        assertEquals(accent, box.buttonTintList!!.getColorForState(checked, 0))
        box.setUseMaterialThemeColors(false)
        // Turning theme colours off clears the tint list instead of leaving the old one.
        assertNull(box.buttonTintList)
    }

    @Test
    fun copyPreferencesKeepsEveryEntry() = runBlocking {
        val store = SettingsStore(app)
        store.dataStore.edit { it[stringPreferencesKey("mode")] = "balance"; it[intPreferencesKey("count")] = 3 }
        val before = store.dataStore.data.first().asMap()
        copyPreferences(store)
        assertEquals(before, store.dataStore.data.first().asMap())
        // Confirms the seed took effect, so the equality above is not between two empty maps.
        assertEquals(2, before.size)
    }

    @Test
    fun theLocaleHandOffGivesTheStoredLocalesToThePlatformOnce() {
        // AppCompat keeps app locales it stores itself in this file; writing it sets up a choice
        // saved before the hand-off.
        File(app.filesDir, "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            .writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?><locales application_locales=\"fr-FR\" />")
        CommandRunnable(app, 1).run()
        assertEquals("fr-FR", app.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags())
        val service = ComponentName(app, "androidx.appcompat.app.AppLocalesMetadataHolderService")
        // AppCompat enables this holder-service component to mark that stored locales were already
        // handed to the platform, which is what keeps the hand-off to once.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(service))
    }
}
