/*
 * Checks the controls on a device row against a DeviceStandIn that reports itself as Desk,
 * switched off, at brightness 10. Each test stores a matching device, launches the activity and
 * waits for the row. It then uses the power switch, the brightness slider, a swipe or a click, and
 * checks the DeviceStandIn's state, the stored row or the view model.
 */
package ca.evratec.wlednativeandroid.ui

import DeviceStandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.SemanticsMatcher
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.ui.homeScreen.DeviceListDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class DeviceListControlsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val standIn = DeviceStandIn.start(0, "name=Desk", "mac=a0b1c2d3e4f5", "on=false", "bri=10")
    private val address = "127.0.0.1:${standIn.port()}"

    @After
    fun stop() = standIn.stop()

    private fun launchWithDesk(): ActivityScenario<MainActivity> {
        // The stored name, MAC and brightness match what the DeviceStandIn was started with, so
        // any change the test sees comes from its own actions.
        store(Device(address, name = "Desk", macAddress = "a0b1c2d3e4f5", isOnline = true, brightness = 10))
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitForText("Desk") }
    }

    @Test
    fun powerSwitchAndBrightnessSliderReachTheDeviceAndAreStored() {
        launchWithDesk().use {
            // onNode fails unless exactly one toggleable node exists, so this also requires the
            // single row to show a single switch.
            compose.onNode(isToggleable()).performClick()
            compose.waitForStored { standIn.isOn() && it.single().isPoweredOn }

            // SetProgress moves the slider straight to 200, the value then expected on both the
            // device and the stored row.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(200f) }
            compose.waitForStored { standIn.brightness() == 200 && it.single().brightness == 200 }
        }
    }

    @Test
    fun aDeviceThatDoesNotAnswerGetsTheSwitchTurnedBack() {
        // Stopping before launch leaves nothing answering at the stored address.
        standIn.stop()
        launchWithDesk().use {
            compose.onNode(isToggleable()).performClick()
            // The failed request must leave the device stored as off and exactly one switch shown
            // as off again.
            compose.waitForStored { !it.single().isPoweredOn && compose.onAllNodes(isOff()).fetchSemanticsNodes().size == 1 }
            compose.waitForText("Desk")
        }
    }

    @Test
    fun swipingToTheStartAsksBeforeDeleting() {
        launchWithDesk().use {
            val row = hasClickAction() and hasText("Desk")
            // A left swipe asks for confirmation before anything is deleted.
            compose.onNode(row).performTouchInput { swipeLeft() }
            compose.onNodeWithText(context.getString(R.string.cancel)).performClick()
            compose.waitForNoText(context.getString(R.string.are_you_sure))
            // Cancel leaves the device stored.
            assertEquals(1, storedDevices().size)

            compose.onNode(row).performTouchInput { swipeLeft() }
            compose.onNodeWithText(context.getString(R.string.delete)).performClick()
            compose.waitForNoText("Desk")
            assertEquals(emptyList<Device>(), storedDevices())
        }
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun clickingARowSelectsIt() {
        launchWithDesk().use { scenario ->
            compose.onNode(hasClickAction() and hasText("Desk")).performClick()
            compose.waitForIdle()
            scenario.onActivity {
                // Reading selectedDevice from the activity's DeviceListDetailViewModel shows which
                // device the click selected.
                val selected = ViewModelProvider(it)[DeviceListDetailViewModel::class.java].selectedDevice.value
                assertEquals(address, selected?.address)
            }
        }
    }

    @Test
    fun showHiddenDevicesListsThem() {
        store(Device("10.0.0.3", name = "Attic", isHidden = true))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText(context.getString(R.string.you_dont_have_any_visible_devices))
            // The screen's button is clicked, not the drawer item with the same text, to list the
            // hidden device.
            compose.onNode(button(context.getString(R.string.show_hidden_devices))).performClick()
            compose.waitForText("Attic")
        }
    }
}
