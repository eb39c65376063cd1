/*
 * The dialog collects an address and an optional custom name. Add passes both to
 * DeviceAddViewModel.addDevice. A returned string resource id marks the address as invalid: it is
 * shown under the address field and the dialog stays open. A null result closes the dialog through
 * onDismiss. Cancel and tapping outside close it without storing anything.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.deviceAdd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ca.evratec.wlednativeandroid.R

/**
 * The view model comes from hiltViewModel, so it is shared with any other caller in the same
 * view-model store.
 */
@Composable
fun DeviceAdd(onDismiss: () -> Unit, viewModel: DeviceAddViewModel = hiltViewModel()) {
    // rememberSaveable keeps the typed text when the activity is recreated.
    var address by rememberSaveable { mutableStateOf("") }
    var customName by rememberSaveable { mutableStateOf("") }
    // Stores a resource id rather than text, so it saves as an Int and is resolved with
    // stringResource at composition time.
    var addressError by rememberSaveable { mutableStateOf<Int?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.add_a_device)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = address,
                    onValueChange = { address = it; addressError = null },
                    label = { Text(stringResource(R.string.ip_address_or_url)) },
                    isError = addressError != null,
                    supportingText = addressError?.let { { Text(stringResource(it)) } },
                    singleLine = true
                )
                OutlinedTextField(
                    value = customName,
                    onValueChange = { customName = it },
                    label = { Text(stringResource(R.string.custom_name)) },
                    supportingText = { Text(stringResource(R.string.leave_this_empty_to_use_the_device_name)) },
                    singleLine = true
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                addressError = viewModel.addDevice(address, customName)
                if (addressError == null) onDismiss()
            }) { Text(stringResource(R.string.add)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
