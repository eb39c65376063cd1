/*
 * Shows the settings screen: a theme radio group and an offline-devices-last switch. The values
 * come from SettingsViewModel.preferences, and taps are written back through the view model. The
 * body stays empty until preferences are first loaded, because the flow starts as null.
 */
package ca.evratec.wlednativeandroid.ui.settingsScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.repository.ThemeSetting

/**
 * The deprecation suppression covers Icons.Filled.ArrowBack.
 */
@Suppress("DEPRECATION")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Settings(onBack: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val preferences by viewModel.preferences.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.description_back_button))
                    }
                }
            )
        }
    ) { innerPadding ->
        val current = preferences ?: return@Scaffold
        Column(Modifier.padding(innerPadding).padding(16.dp)) {
            Text(stringResource(R.string.theme), style = typography.titleMedium)
            // Each pair links a theme to its label. A row is selected when the stored theme equals
            // its theme.
            listOf(
                ThemeSetting.SYSTEM to R.string.system_default,
                ThemeSetting.LIGHT to R.string.light,
                ThemeSetting.DARK to R.string.dark,
            ).forEach { (theme, label) ->
                Row(
                    modifier = Modifier.selectable(selected = current.theme == theme, onClick = { viewModel.setTheme(theme) }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = current.theme == theme, onClick = null)
                    Text(stringResource(label))
                }
            }
            Row(
                modifier = Modifier.toggleable(value = current.showOfflineLast, onValueChange = { viewModel.setShowOfflineLast(it) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.show_offline_devices_last), Modifier.weight(1f))
                // The null onCheckedChange leaves taps to the row's toggleable.
                Switch(checked = current.showOfflineLast, onCheckedChange = null)
            }
        }
    }
}
