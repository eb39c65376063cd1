/*
 * Installs a release on a device. It picks the asset whose name contains the device's release,
 * downloads it on the IO dispatcher, POSTs it to the device as a multipart form, and then starts a
 * refresh of the device. status holds the string resource of the current step or result, and
 * isFinished turns true at the end of both the matched and the unmatched path. UpdateInstalling
 * reads both flows.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.DeviceRepository
import ca.evratec.wlednativeandroid.repository.VersionWithAssets
import ca.evratec.wlednativeandroid.service.device.StateFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UpdateInstallingViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val stateFactory: StateFactory,
) : ViewModel() {
    private val _status = MutableStateFlow(R.string.installing_update)

    /** The string resource of the step the install is at, or of how it ended. */
    val status: StateFlow<Int> = _status

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished

    /** Installs the release's asset that names the device's release, then refreshes the device. */
    fun install(device: Device, version: VersionWithAssets) = viewModelScope.launch {
        _isFinished.value = false
        // Prefers the release of the stored row and falls back to the passed device when no row is
        // found.
        val release = deviceRepository.findDeviceByAddress(device.address)?.release ?: device.release
        // A blank release never matches. Otherwise the first asset whose name holds the release,
        // ignoring case, wins; for example release "esp32" matches "FW_ESP32.bin".
        val asset = version.assets.firstOrNull { release.isNotBlank() && it.name.contains(release, ignoreCase = true) }
        if (asset == null) {
            _status.value = R.string.no_compatible_version_found
        } else {
            _status.value = R.string.downloading_version
            // An exception from the download or the upload becomes false and so shows as
            // update_failed.
            val isInstalled = withContext(Dispatchers.IO) {
                try {
                    // The whole file is read into memory before the upload starts.
                    upload(device.address, asset.name, URL(asset.downloadUrl).readBytes())
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            _status.value = if (isInstalled) R.string.update_completed else R.string.update_failed
            // The refresh is not awaited, so isFinished turns true while it may still be running.
            stateFactory.refreshDevice(viewModelScope, device.address)
        }
        _isFinished.value = true
    }

    /** POSTs the file to the device's /update as multipart form data. */
    private fun upload(address: String, fileName: String, content: ByteArray): Boolean {
        // A boundary built from nanoTime differs between calls.
        val boundary = "----UpdateBoundary${System.nanoTime()}"
        val connection = URL("http://$address/update").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            connection.outputStream.use {
                // Opens the single form part, which is named "update" and carries the file name
                // given.
                it.write(("--$boundary\r\nContent-Disposition: form-data; name=\"update\"; filename=\"$fileName\"\r\n" +
                    "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
                it.write(content)
                // The closing boundary ends with "--", which marks the end of the form.
                it.write("\r\n--$boundary--\r\n".toByteArray())
            }
            // Only 200 counts as success; any other status returns false.
            return connection.responseCode == 200
        } finally {
            // The connection is closed on both return and throw.
            connection.disconnect()
        }
    }
}
