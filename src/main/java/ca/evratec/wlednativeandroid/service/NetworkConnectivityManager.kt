/*
 * On construction it registers a default-network callback that keeps isWLEDCaptivePortal current.
 * Each capability change cancels the running probe, then either clears the flag for a network
 * without the captive-portal capability or starts an HTTP probe on the IO dispatcher whose result
 * becomes the flag. A lost network clears the flag.
 */
package ca.evratec.wlednativeandroid.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Follows the active network. When it is a captive portal and a device answers its JSON API at the
 * access-point address, the device is in access-point mode and waits to be set up.
 */
class NetworkConnectivityManager(
    private val appContext: Context,
    private val coroutineScope: CoroutineScope,
) {
    private val _isWLEDCaptivePortal = MutableStateFlow(false)
    val isWLEDCaptivePortal: StateFlow<Boolean> = _isWLEDCaptivePortal

    /**
     * The probe for the latest captive-portal network; the next capability change or a lost
     * network cancels it first.
     */
    private var probe: Job? = null

    init {
        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                probe?.cancel()
                // Not a captive portal: the flag clears at once and no request is made.
                if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
                    _isWLEDCaptivePortal.value = false
                    return
                }
                // The request blocks, so it runs on the IO dispatcher; its true or false result
                // replaces the flag.
                probe = coroutineScope.launch(Dispatchers.IO) { _isWLEDCaptivePortal.value = deviceAnswers() }
            }

            override fun onLost(network: Network) {
                probe?.cancel()
                _isWLEDCaptivePortal.value = false
            }
        })
    }

    /**
     * Counts as a device only on HTTP 200 with a body containing the quoted text "ver"; a
     * connection error, timeout or any other exception gives false.
     */
    private fun deviceAnswers(): Boolean = try {
        val connection = URL("http://$accessPointAddress/json/info").openConnection() as HttpURLConnection
        // Connecting and reading may each take up to 3000 ms, so a silent address gives up within
        // about six seconds.
        connection.connectTimeout = TIMEOUT_MILLIS
        connection.readTimeout = TIMEOUT_MILLIS
        try {
            connection.responseCode == 200 && connection.inputStream.bufferedReader().readText().contains("\"ver\"")
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }

    companion object {
        /**
         * Name of the system property read on every access to accessPointAddress, so setting it
         * later still takes effect.
         */
        const val ACCESS_POINT_ADDRESS_SETTING = "accessPoint.address"

        /** Where a device in access-point mode answers; the system property points runs and tests elsewhere. */
        val accessPointAddress: String
            get() = System.getProperty(ACCESS_POINT_ADDRESS_SETTING) ?: DEFAULT_ACCESS_POINT_ADDRESS
        private const val DEFAULT_ACCESS_POINT_ADDRESS = "4.3.2.1"
        private const val TIMEOUT_MILLIS = 3000
    }
}
