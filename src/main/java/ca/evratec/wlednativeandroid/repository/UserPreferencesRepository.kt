/*
 * Exposes the stored user preferences as a flow and changes one field at a time: each update turns
 * the current preferences into a builder, sets that field and writes the rebuilt value back.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class UserPreferencesRepository(private val dataStore: DataStore<UserPreferences>) {
    val userPreferencesFlow: Flow<UserPreferences> = dataStore.data

    suspend fun updateShowOfflineLast(showOfflineLast: Boolean) {
        dataStore.updateData { it.toBuilder().setShowOfflineLast(showOfflineLast).build() }
    }

    suspend fun updateTheme(theme: ThemeSetting) {
        dataStore.updateData { it.toBuilder().setTheme(theme).build() }
    }
}
