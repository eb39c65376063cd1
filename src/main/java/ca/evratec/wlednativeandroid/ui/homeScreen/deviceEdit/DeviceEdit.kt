/*
 * The dialog edits one device's custom name, hidden flag and update channel. Title and update
 * status come from a live flow that DeviceEditViewModel builds for the device's address. If that
 * flow gives null, the passed device is used. The editable fields start from the passed device and
 * are written only when Done calls save. Cancel discards them. The update controls act at once
 * through the view model: skip, check, and install. Install fetches a VersionWithAssets in a
 * coroutine and opens UpdateInstalling over this dialog.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.deviceEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import ca.evratec.wlednativeandroid.model.Branch
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.VersionWithAssets
import ca.evratec.wlednativeandroid.ui.components.deviceName
import ca.evratec.wlednativeandroid.ui.homeScreen.update.UpdateInstalling
import kotlinx.coroutines.launch

@Composable
fun DeviceEdit(device: Device, onDismiss: () -> Unit, viewModel: DeviceEditViewModel = hiltViewModel()) {
    // remember is keyed by address, so the flow is built once per device, not on each
    // recomposition. collectAsState(device) shows the passed device until the flow emits.
    val liveDevice by remember(device.address) { viewModel.device(device.address) }.collectAsState(device)
    val current = liveDevice ?: device
    val isCheckingForUpdate by viewModel.isCheckingForUpdate.collectAsStateWithLifecycle()
    // Left blank when the name is not custom, so an empty field keeps the device's reported name,
    // as the supporting text says. It starts from the passed device, so live updates never
    // overwrite typing.
    var customName by rememberSaveable { mutableStateOf(if (device.isCustomName) device.name else "") }
    var isHidden by rememberSaveable { mutableStateOf(device.isHidden) }
    // Any branch value other than BETA shows as STABLE, and pressing Done saves that choice.
    var branch by rememberSaveable { mutableStateOf(if (device.branch == Branch.BETA) Branch.BETA else Branch.STABLE) }
    // Uses plain remember, so a pending install screen is dropped if the activity is recreated.
    var versionToInstall by remember { mutableStateOf<VersionWithAssets?>(null) }
    val coroutineScope = rememberCoroutineScope()

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.edit_device_with_name, deviceName(current))) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedTextField(
                    value = customName,
                    onValueChange = { customName = it },
                    label = { Text(stringResource(R.string.custom_name)) },
                    supportingText = { Text(stringResource(R.string.leave_this_empty_to_use_the_device_name)) },
                    singleLine = true
                )
                Row(
                    modifier = Modifier.toggleable(value = isHidden, onValueChange = { isHidden = it }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Switch(checked = isHidden, onCheckedChange = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(if (isHidden) R.string.device_is_hidden else R.string.device_is_visible))
                }
                Text(stringResource(R.string.update_channel))
                // Each Branch is paired with its label. The row is selectable and the
                // RadioButton's onClick is null, for the same single-target reason as the switch
                // row.
                listOf(Branch.STABLE to R.string.stable, Branch.BETA to R.string.beta).forEach { (value, label) ->
                    Row(
                        modifier = Modifier.selectable(selected = branch == value, onClick = { branch = value }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = branch == value, onClick = null)
                        Text(stringResource(label))
                    }
                }
                // The update section follows the live device, so a check that finds a new version
                // shows it without reopening the dialog.
                if (current.hasUpdateAvailable()) {
                    Text(stringResource(R.string.update_available, current.newUpdateVersionTagAvailable))
                    Row {
                        // Skipping takes effect right away through the view model, independent of
                        // Done or Cancel.
                        OutlinedButton(onClick = { viewModel.skipUpdate(current.address) }) {
                            Text(stringResource(R.string.skip_this_version))
                        }
                        Spacer(Modifier.width(8.dp))
                        OutlinedButton(onClick = {
                            coroutineScope.launch {
                                // The lookup runs in the composition's coroutine scope, so it is
                                // cancelled if the dialog leaves composition. A non-null result
                                // opens UpdateInstalling below.
                                versionToInstall = viewModel.versionWithAssets(current.newUpdateVersionTagAvailable)
                            }
                        }) { Text(stringResource(R.string.install_update)) }
                    }
                } else {
                    Text(stringResource(R.string.your_device_is_up_to_date))
                }
                // Disabled while a check is running, so this button cannot start a second check
                // meanwhile.
                OutlinedButton(onClick = { viewModel.checkForUpdate(current.address) }, enabled = !isCheckingForUpdate) {
                    Text(stringResource(if (isCheckingForUpdate) R.string.checking_progress_update else R.string.check_for_update))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                viewModel.save(current.address, customName, isHidden, branch)
                onDismiss()
            }) { Text(stringResource(R.string.done)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
    // Composed after the AlertDialog, so it appears on top of it. Dismissing it clears only
    // versionToInstall and leaves the edit dialog open.
    versionToInstall?.let { UpdateInstalling(current, it, onDismiss = { versionToInstall = null }) }
}
