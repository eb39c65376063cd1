package ca.evratec.wlednativeandroid.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device

/** The name to show for a device: its stored name, or a placeholder until it reports one. */
@Composable
fun deviceName(device: Device): String =
    device.name.ifBlank { stringResource(R.string.default_device_name) }
