/*
 * Wraps one Preferences DataStore kept in the app's "settings" file.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The app's Preferences DataStore.
 */
class SettingsStore(context: Context) {
    /**
     * DataStore allows one active instance per file in a process, so only one SettingsStore may
     * exist at a time.
     */
    val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    /**
     * Writes the given snapshot back as the store's data.
     */
    suspend fun updatePreferences(preferences: Preferences) {
        // The whole snapshot replaces the stored data, so any key absent from it is dropped.
        dataStore.updateData { preferences }
    }
}
