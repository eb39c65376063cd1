/*
 * Shows a dialog that starts the install when it first appears and reports the view model's
 * progress. It can be dismissed or confirmed only once isFinished is true, and the note asking the
 * user not to close the app shows until then.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.update

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.VersionWithAssets

@Composable
fun UpdateInstalling(
    device: Device,
    version: VersionWithAssets,
    onDismiss: () -> Unit,
    viewModel: UpdateInstallingViewModel = hiltViewModel(),
) {
    val status by viewModel.status.collectAsStateWithLifecycle()
    val isFinished by viewModel.isFinished.collectAsStateWithLifecycle()
    // Keyed on address and tag, so recomposition does not start a second install, while a new
    // device or version starts one.
    LaunchedEffect(device.address, version.version.tagName) { viewModel.install(device, version) }
    AlertDialog(
        onDismissRequest = { if (isFinished) onDismiss() },
        title = { Text(stringResource(R.string.installing_update)) },
        text = {
            Column {
                // Every status string is formatted with the tag. Strings without a placeholder
                // ignore the extra argument.
                Text(stringResource(status, version.version.tagName))
                if (!isFinished) {
                    Text(stringResource(R.string.please_do_not_close_the_app_or_turn_off_the_device))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, enabled = isFinished) { Text(stringResource(R.string.done)) }
        }
    )
}
