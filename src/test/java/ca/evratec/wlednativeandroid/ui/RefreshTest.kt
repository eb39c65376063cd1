package ca.evratec.wlednativeandroid.ui

import DeviceStandIn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.service.device.StateFactory
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RefreshTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val standIn = DeviceStandIn.start(
        0, "name=Desk", "mac=a0b1c2d3e4f5", "ver=0.14.1", "on=true", "bri=77", "type=hypnk-fx-sc-dig",
        "battery=55", "signal=65", "sync=true"
    )
    private val address = "127.0.0.1:${standIn.port()}"

    @After
    fun stop() = standIn.stop()

    private fun pullToRefresh() = compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }

    private fun device(address: String) = storedDevices().single { it.address == address }

    @Test
    fun pullingAsksEveryDeviceAndStoresWhatItAnswers() {
        store(
            Device(address, name = "", isOnline = false),
            Device("127.0.0.1:1", name = "Gone", isOnline = true, brightness = 9),
        )
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Gone")
            pullToRefresh()
            compose.waitForText("Desk")
            compose.waitUntil(10_000) { compose.waitForIdle(); StateFactory.requestsInFlight.value == 0 }

            val desk = device(address)
            assertEquals(true, desk.isOnline)
            assertEquals(true, desk.isPoweredOn)
            assertEquals(77, desk.brightness)
            assertEquals(0xFFFFA000.toInt(), desk.color)
            assertEquals("a0b1c2d3e4f5", desk.macAddress)
            assertEquals("0.14.1", desk.version)
            assertEquals("esp32", desk.platformName)
            assertEquals("ESP32", desk.release)
            assertEquals(65, desk.networkSignal)
            assertEquals(-60, desk.networkRssi)
            assertEquals(6, desk.networkChannel)
            assertEquals(true, desk.isSyncing)
            assertEquals("hypnk-fx-sc-dig", desk.type)
            assertEquals(true, desk.hasBattery)
            assertEquals(55.0, desk.batteryPercentage, 0.0)
            assertEquals(false, desk.isRefreshing)

            val gone = device("127.0.0.1:1")
            assertEquals(false, gone.isOnline)
            assertEquals(9, gone.brightness)
            compose.waitForText(context.getString(R.string.is_offline))

            // A power change made on the device shows on the next refresh.
            URL("http://$address/win&T=0").readText()
            pullToRefresh()
            compose.waitForStored { !it.first { it.address == address }.isPoweredOn }
        }
    }

    @Test
    fun aCustomNameIsKept() {
        store(Device(address, name = "Porch", isCustomName = true))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Porch")
            pullToRefresh()
            compose.waitForStored { it.single().isOnline }
            assertEquals("Porch", device(address).name)
        }
    }
}
