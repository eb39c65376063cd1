/*
 * Exposes only the theme setting from the preferences, starting at SYSTEM and collecting eagerly
 * in viewModelScope.
 */
package ca.evratec.wlednativeandroid.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.evratec.wlednativeandroid.repository.ThemeSetting
import ca.evratec.wlednativeandroid.repository.UserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ThemeViewModel @Inject constructor(preferencesRepository: UserPreferencesRepository) : ViewModel() {
    /**
     * Any preference change re-emits the theme, and StateFlow drops emissions equal to the current
     * value.
     */
    val theme: StateFlow<ThemeSetting> = preferencesRepository.userPreferencesFlow
        .map { it.theme }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeSetting.SYSTEM)
}
