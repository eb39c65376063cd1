package ca.evratec.wlednativeandroid.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ca.evratec.wlednativeandroid.model.Device

/** Themes its content with the device's colour as the primary colour. */
@Composable
fun DeviceTheme(device: Device, content: @Composable () -> Unit) {
    val deviceColor = Color(device.color or 0xFF000000.toInt())
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(primary = deviceColor, surfaceTint = deviceColor),
        content = content
    )
}
