/*
 * Builds the home screen's device list: a scaffold with a top bar, a pull-to-refresh box around
 * the list content, and a dialog that confirms deleting a device. DeviceList reads the devices and
 * the hidden-devices flag from the view model as lifecycle-aware state, then hands them down with
 * the callbacks, view model and coroutine scope. A refresh runs through one local flag: it is set,
 * the caller's onRefresh runs, and a coroutine waits on that flag.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.ui.theme.DeviceTheme
import kotlinx.coroutines.launch

private const val TAG = "screen_DeviceList"

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("DEPRECATION")
@Composable
fun DeviceList(
    selectedDevice: Device? = null,
    isWLEDCaptivePortal: Boolean = false,
    onItemClick: (Device) -> Unit,
    onItemEdit: (Device) -> Unit,
    onAddDevice: () -> Unit,
    onShowHiddenDevices: () -> Unit,
    onRefresh: () -> Unit,
    onOpenDrawer: () -> Unit,
    viewModel: DeviceListViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so the list only updates while the screen is at least
    // started.
    val devices by viewModel.devices.collectAsStateWithLifecycle()
    val shouldShowDevicesAreHidden by viewModel.shouldShowDevicesAreHidden.collectAsStateWithLifecycle()
    val pullToRefreshState = rememberPullToRefreshState()
    // Kept with remember so the indicator state survives recomposition, and the coroutine can
    // change it by reference.
    val isRefreshing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Shows the refresh indicator, triggers the refresh and clears the indicator from a coroutine
    val refresh: () -> Unit = remember(onRefresh, coroutineScope) {
        {
            // Set before onRefresh so the indicator is already showing when the refresh starts.
            isRefreshing.value = true
            onRefresh()
            // The scope belongs to this composition, so the wait is cancelled if DeviceList leaves
            // the screen.
            coroutineScope.launch {
                awaitRefreshFinished(isRefreshing)
            }
        }
    }

    Scaffold(
        topBar = { DeviceListAppBar(onOpenDrawer = onOpenDrawer, onAddDevice = onAddDevice) }
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = refresh,
            modifier = Modifier.padding(innerPadding),
            state = pullToRefreshState
        ) {
            // Arguments are passed by position, so their order must match DeviceListContent's
            // parameter order.
            DeviceListContent(
                devices,
                shouldShowDevicesAreHidden,
                onAddDevice,
                onShowHiddenDevices,
                isWLEDCaptivePortal,
                selectedDevice,
                onItemClick,
                onItemEdit,
                viewModel,
                coroutineScope
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceListAppBar(
    modifier: Modifier = Modifier,
    onOpenDrawer: () -> Unit,
    onAddDevice: () -> Unit
) {
    // The modifier applies to the app bar only; the two buttons just forward their clicks.
    CenterAlignedTopAppBar(
        title = { DeviceListAppBarTitle() },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onOpenDrawer) { DeviceListOpenDrawerIcon() }
        },
        actions = {
            IconButton(onClick = onAddDevice) {
                DeviceListAddIcon()
            }
        }
    )
}

@Composable
fun ConfirmDeleteDialog(
    device: Device? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // A null device draws no dialog, so the caller shows or hides it by setting or clearing the
    // device.
    if (device != null) {
        // Tapping outside the dialog or pressing back calls onDismiss, the same as the dismiss
        // button.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = { onConfirm() }) {
                    ConfirmDeleteDialogConfirmLabel()
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    ConfirmDeleteDialogDismissLabel()
                }
            },
            title = { ConfirmDeleteDialogTitle() },
            text = {
                DeviceTheme(device) {
                    ConfirmDeleteDialogMessage(device)
                }
            }
        )
    }
}
