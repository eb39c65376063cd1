/*
 * Checks where a device's web page opens and when the app offers a device found behind a captive
 * portal. loadedPage walks the activity's view tree for a WebView and reads the last URL
 * Robolectric's shadow recorded. On a narrow screen the page replaces the list until back is
 * pressed, and on a wide one both stay shown. The portal tests point ACCESS_POINT_ADDRESS_SETTING
 * at the DeviceStandIn and push capabilities into the registered network callbacks. The banner
 * then depends on both the portal flag and whether the address answers.
 */
package ca.evratec.wlednativeandroid.ui

import DeviceStandIn
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.service.NetworkConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class DevicePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val standIn = DeviceStandIn.start(0, "name=Desk")
    private val address = "127.0.0.1:${standIn.port()}"

    @After
    fun stop() {
        // System properties outlive the test within the JVM, so the access point address is
        // cleared here.
        System.clearProperty(NetworkConnectivityManager.ACCESS_POINT_ADDRESS_SETTING)
        standIn.stop()
    }

    private fun string(id: Int) = context.getString(id)

    private fun loadedPage(scenario: ActivityScenario<MainActivity>): String? {
        var url: String? = null
        // onActivity runs on the main thread, and the result stays null while no WebView is in the
        // tree.
        scenario.onActivity { activity -> url = findWebView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        return url
    }

    /**
     * Searches depth first and returns the first WebView found, or null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun onANarrowScreenThePageCoversTheListUntilBack() {
        store(Device(address, name = "Desk"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Desk")
            compose.onNode(hasClickAction() and hasText("Desk")).performClick()
            compose.waitForIdle()
            assertEquals("http://$address/", loadedPage(scenario))
            // The row's address label is gone, which shows the page covering the list on a narrow
            // screen.
            compose.onAllNodesWithText(address).assertCountEquals(0)
            // The refresh button must exist and take a click, though its effect is not checked.
            compose.onNodeWithContentDescription(string(R.string.refresh_page)).performClick()

            compose.onNodeWithContentDescription(string(R.string.description_back_button)).performClick()
            // Back restores the list, and with it the address label.
            compose.waitForText(address)
        }
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun onAWideScreenThePageSitsBesideTheList() {
        store(Device(address, name = "Desk"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText(string(R.string.select_a_device_from_the_list))
            compose.waitForText("Desk")
            compose.onNode(hasClickAction() and hasText("Desk")).performClick()
            compose.waitForIdle()
            assertEquals("http://$address/", loadedPage(scenario))
            compose.onAllNodesWithText(string(R.string.select_a_device_from_the_list)).assertCountEquals(0)
            // The list stays visible beside the page.
            compose.waitForText(address)
        }
    }

    /**
     * Robolectric keeps the callbacks the app registered, so calling onCapabilitiesChanged on each
     * one simulates a network change without a real connection.
     */
    private fun reportNetwork(captivePortal: Boolean) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (captivePortal) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
        }
        shadowOf(connectivityManager).networkCallbacks.forEach {
            it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities)
        }
    }

    @Test
    fun aDeviceAnsweringInACaptivePortalIsOfferedAndOpens() {
        System.setProperty(NetworkConnectivityManager.ACCESS_POINT_ADDRESS_SETTING, address)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText(string(R.string.add_a_device))
            // Without the captive-portal capability no banner may appear, even though the device
            // answers.
            reportNetwork(captivePortal = false)
            compose.waitForIdle()
            compose.onAllNodesWithText(string(R.string.device_ap_mode_detected)).assertCountEquals(0)

            reportNetwork(captivePortal = true)
            compose.waitForText(string(R.string.device_ap_mode_detected))
            // Tapping the banner opens the page at the configured access point address.
            compose.onNodeWithText(string(R.string.device_ap_mode_detected_click)).performClick()
            compose.waitForIdle()
            assertEquals("http://$address/", loadedPage(scenario))
        }
    }

    @Test
    fun aCaptivePortalWithoutADeviceIsNotOffered() {
        // Nothing answers at the access point address in this test.
        standIn.stop()
        System.setProperty(NetworkConnectivityManager.ACCESS_POINT_ADDRESS_SETTING, address)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText(string(R.string.add_a_device))
            reportNetwork(captivePortal = true)
            // An absence cannot be waited for, so the pause gives the app time to probe the
            // address before the banner is checked to be missing.
            Thread.sleep(500)
            compose.waitForIdle()
            compose.onAllNodesWithText(string(R.string.device_ap_mode_detected)).assertCountEquals(0)
        }
    }
}
