/*
 * Builds the whole UI with Compose. The activity picks a light or dark colour scheme from
 * ThemeViewModel and reads the isWLEDCaptivePortal flag from the injected
 * NetworkConnectivityManager. It passes that flag to MainScreen. MainScreen holds the navigation
 * state: the settings flag, the add-dialog flag, the device being edited and the drawer. The
 * selected device comes from DeviceListDetailViewModel, and hidden-device visibility comes from
 * DeviceListViewModel. The drawer wraps either Settings or a list/detail layout that changes shape
 * with the window width. The add and edit dialogs are composed last so they draw above it.
 */
package ca.evratec.wlednativeandroid.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.ThemeSetting
import ca.evratec.wlednativeandroid.service.NetworkConnectivityManager
import ca.evratec.wlednativeandroid.ui.homeScreen.DeviceListDetailViewModel
import ca.evratec.wlednativeandroid.ui.homeScreen.DeviceWebPage
import ca.evratec.wlednativeandroid.ui.homeScreen.deviceAdd.DeviceAdd
import ca.evratec.wlednativeandroid.ui.homeScreen.deviceEdit.DeviceEdit
import ca.evratec.wlednativeandroid.ui.homeScreen.list.DeviceList
import ca.evratec.wlednativeandroid.ui.homeScreen.list.DeviceListViewModel
import ca.evratec.wlednativeandroid.ui.settingsScreen.Settings
import ca.evratec.wlednativeandroid.ui.theme.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Extends the hand-written Hilt base directly: no Hilt Gradle plugin rewrites the superclass here.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Filled by Hilt_MainActivity's inject() during super.onCreate, so it is already set when the
     * setContent lambda reads it.
     */
    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val themeViewModel: ThemeViewModel = hiltViewModel()
            val theme by themeViewModel.theme.collectAsStateWithLifecycle()
            // Every other ThemeSetting value follows the system. For example, LIGHT gives the
            // light scheme even when the system is dark.
            val isDark = when (theme) {
                ThemeSetting.LIGHT -> false
                ThemeSetting.DARK -> true
                else -> isSystemInDarkTheme()
            }
            MaterialTheme(colorScheme = if (isDark) darkColorScheme() else lightColorScheme()) {
                Surface {
                    // Collected with the lifecycle, so updates pause while the activity is below
                    // STARTED.
                    val isWLEDCaptivePortal by networkConnectivityManager.isWLEDCaptivePortal.collectAsStateWithLifecycle()
                    MainScreen(isWLEDCaptivePortal)
                }
            }
        }
    }
}

/**
 * MainScreen passes listViewModel to DeviceList explicitly, so the drawer and the list act on the
 * same instance.
 */
@Composable
private fun MainScreen(
    isWLEDCaptivePortal: Boolean,
    listViewModel: DeviceListViewModel = hiltViewModel(),
    detailViewModel: DeviceListDetailViewModel = hiltViewModel(),
) {
    val selectedDevice by detailViewModel.selectedDevice.collectAsStateWithLifecycle()
    val isShowingHiddenDevices by listViewModel.isShowingHiddenDevices.collectAsStateWithLifecycle()
    // rememberSaveable keeps these flags across activity recreation, so an open Settings screen or
    // add dialog comes back.
    var isShowingSettings by rememberSaveable { mutableStateOf(false) }
    var isAddingDevice by rememberSaveable { mutableStateOf(false) }
    // Uses plain remember, so an open edit dialog is dropped when the activity is recreated,
    // unlike the flags above.
    var deviceToEdit by remember { mutableStateOf<Device?>(null) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // Starts the drawer's close animation in a coroutine and runs the action at once, without
    // waiting for the drawer to finish.
    val fromDrawer: (() -> Unit) -> Unit = { action ->
        coroutineScope.launch { drawerState.close() }
        action()
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.add_a_device)) },
                    selected = false,
                    onClick = { fromDrawer { isAddingDevice = true } }
                )
                // The label and the action read the same flag, so the item works as a toggle. When
                // hidden devices are showing, it reads "hide" and hides them.
                NavigationDrawerItem(
                    label = {
                        Text(stringResource(if (isShowingHiddenDevices) R.string.hide_hidden_devices else R.string.show_hidden_devices))
                    },
                    selected = false,
                    onClick = {
                        fromDrawer {
                            if (isShowingHiddenDevices) listViewModel.hideHiddenDevices() else listViewModel.showHiddenDevices()
                        }
                    }
                )
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.settings)) },
                    selected = false,
                    onClick = { fromDrawer { isShowingSettings = true } }
                )
            }
        }
    ) {
        // Settings replaces the whole drawer content, and the return skips the list layout. The
        // dialogs below are outside this lambda, so they still compose.
        if (isShowingSettings) {
            BackHandler { isShowingSettings = false }
            Settings(onBack = { isShowingSettings = false })
            return@ModalNavigationDrawer
        }
        BoxWithConstraints {
            // Width decides the layout. For example, at 900dp the list and the page sit side by
            // side, while at 600dp only one of them shows.
            val isWide = maxWidth >= 840.dp
            val list = @Composable {
                DeviceList(
                    selectedDevice = selectedDevice,
                    isWLEDCaptivePortal = isWLEDCaptivePortal,
                    onItemClick = detailViewModel::select,
                    onItemEdit = { deviceToEdit = it },
                    onAddDevice = { isAddingDevice = true },
                    onShowHiddenDevices = listViewModel::showHiddenDevices,
                    onRefresh = listViewModel::refresh,
                    onOpenDrawer = { coroutineScope.launch { drawerState.open() } },
                    viewModel = listViewModel,
                )
            }
            // The BackHandler exists only while a page is composed, so back first clears the
            // selection and does not leave the activity.
            val page = @Composable { device: Device ->
                BackHandler { detailViewModel.select(null) }
                DeviceWebPage(device, onBack = { detailViewModel.select(null) })
            }
            if (isWide) {
                Row {
                    Box(Modifier.weight(1f)) { list() }
                    Box(Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
                        // In the wide layout, the right pane shows a prompt until a device is
                        // selected.
                        selectedDevice?.let { page(it) }
                            ?: Text(stringResource(R.string.select_a_device_from_the_list))
                    }
                }
            } else {
                // In the narrow layout, the selected device's page replaces the list entirely.
                selectedDevice?.let { page(it) } ?: list()
            }
        }
    }
    // These dialogs are composed after the drawer, so they appear over whichever layout or screen
    // is showing.
    if (isAddingDevice) {
        DeviceAdd(onDismiss = { isAddingDevice = false })
    }
    deviceToEdit?.let { DeviceEdit(it, onDismiss = { deviceToEdit = null }) }
}
