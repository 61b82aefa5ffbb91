/*
 * Reads the current preferences once, copies them and passes the copy to updatePreferences.
 */
package datastore

import kotlinx.coroutines.flow.first

suspend fun copyPreferences(store: SettingsStore) {
    val oldPrefs = store.dataStore.data.first()
    val copyPrefs = oldPrefs.toPreferences()
    store.updatePreferences(copyPrefs)
}
