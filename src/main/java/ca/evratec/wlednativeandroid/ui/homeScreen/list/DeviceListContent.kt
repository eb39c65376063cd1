/*
 * Draws the home device list. An access-point card appears when a captive portal is detected, an
 * empty state appears when no device is listed, and then one swipeable row per device. A swipe to
 * the end hands the device to onItemEdit. A swipe to the start stores it in deviceToDelete, which
 * ConfirmDeleteDialog is given; confirming launches viewModel.deleteDevice in the caller's scope.
 * Row power and brightness changes go straight to the view model. The small composables below
 * supply the labels, icons and tooltip text, and awaitRefreshFinished clears a refresh indicator
 * once no device request is running.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.service.NetworkConnectivityManager
import ca.evratec.wlednativeandroid.service.device.StateFactory
import ca.evratec.wlednativeandroid.ui.components.deviceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceListContent(
    devices: List<Device>,
    shouldShowDevicesAreHidden: Boolean,
    onAddDevice: () -> Unit,
    onShowHiddenDevices: () -> Unit,
    isWLEDCaptivePortal: Boolean,
    selectedDevice: Device?,
    onItemClick: (Device) -> Unit,
    onItemEdit: (Device) -> Unit,
    viewModel: DeviceListViewModel,
    coroutineScope: CoroutineScope,
) {
    // Holds the device waiting for delete confirmation. Both confirm and dismiss set it back to
    // null.
    var deviceToDelete by remember { mutableStateOf<Device?>(null) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The card builds a Device from the access point address alone and passes it to
        // onItemClick like any listed device.
        if (isWLEDCaptivePortal) {
            item {
                Card(
                    onClick = { onItemClick(Device(address = NetworkConnectivityManager.accessPointAddress)) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.device_ap_mode_detected), style = typography.titleMedium)
                        Text(stringResource(R.string.device_ap_mode_detected_click))
                    }
                }
            }
        }
        // The empty state is added only when the list is empty, and the access point card can
        // still appear above it.
        if (devices.isEmpty()) {
            item { NoDevices(shouldShowDevicesAreHidden, onAddDevice, onShowHiddenDevices) }
        }
        // Rows are keyed by address, so each row keeps its own swipe state when the list reorders.
        // Lazy list keys must be unique, so two devices with one address in the list would throw.
        items(devices, key = { it.address }) { device ->
            val currentDevice by rememberUpdatedState(device)
            // Both swipes hand over to a dialog or screen, so the row always settles back.
            val swipeToDismissBoxState = rememberSwipeToDismissBoxState(confirmValueChange = {
                when (it) {
                    // The swipe lambda is remembered with the swipe state, so it reads
                    // currentDevice to act on the newest Device for this row.
                    SwipeToDismissBoxValue.StartToEnd -> onItemEdit(currentDevice)
                    // Setting this state is what hands the device to the confirm dialog below.
                    SwipeToDismissBoxValue.EndToStart -> deviceToDelete = currentDevice
                    SwipeToDismissBoxValue.Settled -> Unit
                }
                false
            })
            // Selection is compared by address, so a selected device stays highlighted after its
            // other fields change.
            DeviceListItem(
                modifier = Modifier.padding(horizontal = 12.dp),
                device = device,
                isSelected = device.address == selectedDevice?.address,
                onClick = { onItemClick(device) },
                swipeToDismissBoxState = swipeToDismissBoxState,
                onPowerSwitchToggle = { viewModel.updatePower(device, it) },
                onBrightnessChanged = { viewModel.updateBrightness(device, it) },
            )
        }
    }
    // The dialog is given deviceToDelete on every composition. On confirm, the launched coroutine
    // captures the device before the state is cleared. deleteDevice suspends, so it needs the
    // passed coroutineScope.
    ConfirmDeleteDialog(
        device = deviceToDelete,
        onConfirm = {
            deviceToDelete?.let { coroutineScope.launch { viewModel.deleteDevice(it) } }
            deviceToDelete = null
        },
        onDismiss = { deviceToDelete = null }
    )
}

/**
 * Shows a different action depending on why the list is empty: a button to show hidden devices
 * when every stored device is hidden, otherwise a button to add a device.
 */
@Composable
private fun NoDevices(
    shouldShowDevicesAreHidden: Boolean,
    onAddDevice: () -> Unit,
    onShowHiddenDevices: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.no_device_found),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        if (shouldShowDevicesAreHidden) {
            Text(stringResource(R.string.you_dont_have_any_visible_devices))
            Button(onClick = onShowHiddenDevices) {
                Text(stringResource(R.string.show_hidden_devices))
            }
        } else {
            Button(onClick = onAddDevice) {
                Text(stringResource(R.string.add_a_device))
            }
        }
    }
}

@Composable
fun DeviceListAppBarTitle() {
    Text(stringResource(R.string.app_name))
}

@Composable
fun DeviceListOpenDrawerIcon() {
    Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.description_menu_button))
}

@Composable
fun DeviceListAddIcon() {
    Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_a_device))
}

@Composable
fun ConfirmDeleteDialogConfirmLabel() {
    Text(stringResource(R.string.delete))
}

@Composable
fun ConfirmDeleteDialogDismissLabel() {
    Text(stringResource(R.string.cancel))
}

@Composable
fun ConfirmDeleteDialogTitle() {
    Text(stringResource(R.string.are_you_sure))
}

@Composable
fun ConfirmDeleteDialogMessage(device: Device) {
    // The confirm message uses deviceName to fill the placeholder in deleting_device.
    Text(stringResource(R.string.deleting_device, deviceName(device)))
}

/**
 * Fills the signal_strength string with the device's networkSignal value.
 */
@Composable
fun deviceTooltipText(device: Device) {
    Text(stringResource(R.string.signal_strength, device.networkSignal))
}

/** Waits until no device request is running anywhere in the app, then clears the indicator. */
suspend fun awaitRefreshFinished(isRefreshing: MutableState<Boolean>) {
    // first suspends until the request count emits 0, so the indicator is cleared only after the
    // count has been seen at zero.
    StateFactory.requestsInFlight.first { it == 0 }
    isRefreshing.value = false
}
