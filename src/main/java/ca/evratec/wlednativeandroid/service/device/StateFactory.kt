/*
 * Fetches each device's combined state and info from its JSON API and writes the result into the
 * stored Device. A refresh marks the device as refreshing, requests /json/si on the IO dispatcher,
 * then reads the device again and either marks it offline or merges the answer and sets the update
 * tag from the newest stored release of its branch. Both entry points go through launchCounted,
 * which keeps the requestsInFlight count shared by all instances.
 */
package ca.evratec.wlednativeandroid.service.device

import android.graphics.Color
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.model.wledapi.DeviceStateInfo
import ca.evratec.wlednativeandroid.repository.DeviceRepository
import ca.evratec.wlednativeandroid.repository.VersionWithAssetsRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Holds the requests that ask the devices for their state and store what they answer. */
class StateFactory(
    private val deviceRepository: DeviceRepository,
    private val versionWithAssetsRepository: VersionWithAssetsRepository,
) {
    /**
     * Parses the whole /json/si body into one DeviceStateInfo; built once and reused by every
     * refresh.
     */
    private val stateInfoAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(DeviceStateInfo::class.java)

    /** Refreshes every stored device, each in its own request. */
    fun refreshAll(scope: CoroutineScope): Job = launchCounted(scope) {
        // Takes one snapshot of the stored devices; each refresh is a child of the counted scope,
        // so the count drops only after the last one ends.
        deviceRepository.allDevices.first().forEach { launch { refresh(it.address) } }
    }

    fun refreshDevice(scope: CoroutineScope, address: String): Job = launchCounted(scope) { refresh(address) }

    // Counted from the call on, so a caller that waits for requestsInFlight to reach 0 right after
    // starting a refresh cannot miss it.
    private fun launchCounted(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
        _requestsInFlight.update { it + 1 }
        return scope.launch {
            try {
                // coroutineScope waits for every child the block launches, such as the per-device
                // refreshes of refreshAll.
                coroutineScope(block)
            } finally {
                // Runs in finally, so a failing or cancelled refresh still decrements; for
                // example, two calls raise the count to 2 and it returns to 0 only after both end.
                _requestsInFlight.update { it - 1 }
            }
        }
    }

    private suspend fun refresh(address: String) {
        // Marks the device as refreshing before the request; an unknown address writes nothing
        // here.
        deviceRepository.findDeviceByAddress(address)?.let { deviceRepository.update(it.copy(isRefreshing = true)) }
        val stateInfo = withContext(Dispatchers.IO) {
            try {
                val connection = URL("http://$address/json/si").openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                try {
                    stateInfoAdapter.fromJson(connection.inputStream.bufferedReader().readText())
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Read again: the device may have changed or been deleted while the request ran.
        val device = deviceRepository.findDeviceByAddress(address) ?: return
        // Offline keeps every other stored field and clears the refreshing mark.
        if (stateInfo == null) {
            deviceRepository.update(device.copy(isOnline = false, isRefreshing = false))
            return
        }
        val refreshed = applyStateInfo(device, stateInfo)
        // The tag is computed from the merged device, so the version the device just reported is
        // the one compared.
        deviceRepository.update(refreshed.copy(newUpdateVersionTagAvailable = newUpdateTag(refreshed)))
    }

    /**
     * Each field the device left out (null) keeps its stored value, and the result is always
     * online and not refreshing.
     */
    private fun applyStateInfo(device: Device, stateInfo: DeviceStateInfo): Device {
        val (state, info) = stateInfo
        // The colour comes from the first colour of the first segment; for example, [255, 128, 0]
        // gives Color.rgb(255, 128, 0), and any fourth channel is ignored.
        val firstColor = state.segments?.firstOrNull()?.colors?.firstOrNull()
        return device.copy(
            isOnline = true,
            isRefreshing = false,
            isPoweredOn = state.isOn ?: device.isPoweredOn,
            brightness = state.brightness ?: device.brightness,
            color = if (firstColor != null && firstColor.size >= 3) {
                Color.rgb(firstColor[0], firstColor[1], firstColor[2])
            } else device.color,
            name = if (device.isCustomName) device.name else info.name ?: device.name,
            macAddress = info.mac ?: device.macAddress,
            version = info.version ?: device.version,
            platformName = info.platformName ?: device.platformName,
            brand = info.brand ?: device.brand,
            productName = info.productName ?: device.productName,
            release = info.release ?: device.release,
            networkBssid = info.wifi?.bssid ?: device.networkBssid,
            networkRssi = info.wifi?.rssi ?: device.networkRssi,
            networkSignal = info.wifi?.signal ?: device.networkSignal,
            networkChannel = info.wifi?.channel ?: device.networkChannel,
            isSyncing = state.udpn?.send ?: device.isSyncing,
            type = info.type ?: device.type,
            hasBattery = info.hasBattery ?: device.hasBattery,
            batteryPercentage = info.batteryPercentage ?: device.batteryPercentage,
        )
    }

    /** The newest release tag of the device's branch when it is newer than the device and not skipped, else "". */
    private suspend fun newUpdateTag(device: Device): String {
        val tag = versionWithAssetsRepository.getLatestVersionWithAssets(device.branch)?.version?.tagName
            ?: return ""
        // For example, a stored tag v0.15.0, device version 0.14.1 and skip tag v0.14.2 give
        // v0.15.0: it is not skipped, and it is newer.
        return if (tag != device.skipUpdateTag && isNewer(tag, device.version)) tag else ""
    }

    companion object {
        private const val TIMEOUT_MILLIS = 5000
        /**
         * Lives in the companion, so all StateFactory instances add to and read the same count.
         */
        private val _requestsInFlight = MutableStateFlow(0)

        /** How many device refreshes are running in the whole app. */
        val requestsInFlight: StateFlow<Int> = _requestsInFlight

        /**
         * Compares versions such as "v0.15.0" and "0.14.1-b2" by their numbers; with equal numbers,
         * a release is newer than a pre-release.
         */
        fun isNewer(tag: String, version: String): Boolean {
            // Splits off a suffix at the first '-' only: "0.14.1-b2" gives ["0.14.1", "b2"], while
            // a plain version stays a single part.
            val a = tag.removePrefix("v").split('-', limit = 2)
            val b = version.removePrefix("v").split('-', limit = 2)
            // A part that is not a number counts as 0, such as "x" in "1.x".
            val aNumbers = a[0].split('.').map { it.toIntOrNull() ?: 0 }
            val bNumbers = b[0].split('.').map { it.toIntOrNull() ?: 0 }
            // Compares part by part, with a missing part counting as 0, so "0.15" equals "0.15.0";
            // the first difference decides, as 15 against 14 does for v0.15.0 against 0.14.1-b2.
            for (i in 0 until maxOf(aNumbers.size, bNumbers.size)) {
                val difference = aNumbers.getOrElse(i) { 0 } - bNumbers.getOrElse(i) { 0 }
                if (difference != 0) return difference > 0
            }
            // With equal numbers, a release beats a pre-release ("0.14.1" over "0.14.1-b2"), and
            // two pre-releases compare their suffix text character by character ("b2" over "b1").
            // Anything else, including equal versions, is not newer.
            return a.size == 1 && b.size == 2 || a.size == 2 && b.size == 2 && a[1] > b[1]
        }
    }
}
