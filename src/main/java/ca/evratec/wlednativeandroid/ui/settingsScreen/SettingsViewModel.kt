/*
 * Exposes the user preferences as a StateFlow that stays null until the repository first emits,
 * and writes the theme and offline-last choices through the repository in viewModelScope. Settings
 * reads null as not loaded yet.
 */
package ca.evratec.wlednativeandroid.ui.settingsScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.evratec.wlednativeandroid.repository.ThemeSetting
import ca.evratec.wlednativeandroid.repository.UserPreferences
import ca.evratec.wlednativeandroid.repository.UserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val preferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /**
     * Eagerly starts collecting when the view model is created, not when the screen subscribes.
     */
    val preferences: StateFlow<UserPreferences?> = preferencesRepository.userPreferencesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setTheme(theme: ThemeSetting) = viewModelScope.launch { preferencesRepository.updateTheme(theme) }

    fun setShowOfflineLast(showOfflineLast: Boolean) = viewModelScope.launch {
        preferencesRepository.updateShowOfflineLast(showOfflineLast)
    }
}
