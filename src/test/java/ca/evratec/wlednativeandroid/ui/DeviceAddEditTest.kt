/*
 * Drives MainActivity's add and edit dialogs with Compose test actions while a DeviceStandIn on
 * localhost answers as a device named Desk. Adding checks the validation messages and the stored
 * flags. Editing opens a stored device by swiping its row right, then saves name, channel and
 * visibility. Results are read from the app's database with storedDevices, and only after waiting
 * on the screen or on the stored rows, because the write is not taken as done when the click
 * returns.
 */
package ca.evratec.wlednativeandroid.ui

import DeviceStandIn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Branch
import ca.evratec.wlednativeandroid.model.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DeviceAddEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val standIn = DeviceStandIn.start(0, "name=Desk")
    /**
     * Used as the address typed into the form and as the key the stored device must carry.
     */
    private val address = "127.0.0.1:${standIn.port()}"

    @After
    fun stop() = standIn.stop()

    private fun string(id: Int) = context.getString(id)

    @Test
    fun addingChecksTheAddressAndStoresAValidOne() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription(string(R.string.add_a_device)).performClick()
            compose.onNodeWithText(string(R.string.add)).performClick()
            // Clicking Add with the field still empty shows the empty-value message instead of
            // contacting anything.
            compose.onNodeWithText(string(R.string.please_enter_value)).assertExists()

            compose.onNodeWithText(string(R.string.ip_address_or_url)).performTextInput("not an address")
            compose.onNodeWithText(string(R.string.add)).performClick()
            compose.onNodeWithText(string(R.string.please_enter_valid_value)).assertExists()
            // An invalid address is rejected before anything is written.
            assertEquals(emptyList<Device>(), storedDevices())

            compose.onNodeWithText(string(R.string.ip_address_or_url)).performTextReplacement(address)
            compose.onNodeWithText(string(R.string.custom_name)).performTextInput("Porch")
            compose.onNodeWithText(string(R.string.add)).performClick()
            // The database is read only once the custom name appears in the list.
            compose.waitForText("Porch")
            val device = storedDevices().single()
            assertEquals(address, device.address)
            assertEquals(true, device.isCustomName)
        }
    }

    @Test
    fun aDeviceAddedWithoutANameTakesTheOneItReports() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // button() matches only the screen's button, since the drawer always holds an item
            // with the same text, and the wait covers the list reaching its empty state.
            compose.waitUntil(10_000) { compose.onAllNodes(button(string(R.string.add_a_device))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(button(string(R.string.add_a_device))).performClick()
            compose.onNodeWithText(string(R.string.ip_address_or_url)).performTextInput(address)
            compose.onNodeWithText(string(R.string.add)).performClick()
            compose.waitForText("Desk")
            // With no custom name entered, the row takes the name the DeviceStandIn reports, and
            // the device is stored as not custom-named.
            assertEquals(false, storedDevices().single().isCustomName)
        }
    }

    @Test
    fun editingRenamesHidesAndChangesTheChannel() {
        store(Device(address, name = "Desk", isOnline = true))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Desk")
            // Requiring a click action picks the row itself over other nodes with the same text,
            // and a right swipe opens the editor.
            compose.onNode(hasClickAction() and hasText("Desk")).performTouchInput { swipeRight() }
            compose.onNodeWithText(context.getString(R.string.edit_device_with_name, "Desk")).assertExists()
            compose.onNodeWithText(string(R.string.custom_name)).performTextInput("Lamp")
            compose.onNodeWithText(string(R.string.device_is_visible)).assertExists()
            // The beta option sets the update channel, which is checked through the stored branch
            // below.
            compose.onNode(hasText(string(R.string.beta))).performClick()
            compose.onNodeWithText(string(R.string.done)).performClick()
            compose.waitForText("Lamp")
            assertEquals(Branch.BETA, storedDevices().single().branch)

            compose.onNode(hasClickAction() and hasText("Lamp")).performTouchInput { swipeRight() }
            // Clearing the custom name lets the name fall back, which the wait below sees as Desk
            // coming back.
            compose.onNodeWithText(string(R.string.custom_name)).performTextReplacement("")
            // The visibility control switches its label from visible to hidden.
            compose.onNodeWithText(string(R.string.device_is_visible)).performClick()
            compose.onNodeWithText(string(R.string.device_is_hidden)).assertExists()
            compose.onNodeWithText(string(R.string.done)).performClick()
            compose.waitForText(string(R.string.you_dont_have_any_visible_devices))
            // The stored name is polled instead of read once, because the empty list alone does
            // not prove the rename was written.
            compose.waitForStored { it.single().name == "Desk" }
            assertEquals(false, storedDevices().single().isCustomName)
            assertEquals(true, storedDevices().single().isHidden)
        }
    }
}
