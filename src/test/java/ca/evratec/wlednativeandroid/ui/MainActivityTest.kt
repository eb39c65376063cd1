/*
 * Launches MainActivity over devices stored in its database and checks what the list shows. Online
 * devices sit above offline ones and hidden devices are left out. The two empty states are covered
 * too, all devices hidden and none stored. Order is read from the vertical position of each row's
 * text.
 */
package ca.evratec.wlednativeandroid.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private fun top(text: String) = compose.onAllNodesWithText(text)[0].fetchSemanticsNode().positionInRoot.y

    @Test
    fun showsTheStoredDevicesOnlineFirstThenByNameWithoutHiddenOnes() {
        store(
            Device("10.0.0.1", name = "bedroom", isOnline = false),
            Device("10.0.0.2", name = "Kitchen", isOnline = true),
            Device("10.0.0.3", name = "Attic", isHidden = true, isOnline = true),
            Device("10.0.0.4", name = "", isOnline = true),
        )
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("bedroom")
            // The device stored with an empty name is listed under this default label, which the
            // order check looks up.
            val unnamed = context.getString(R.string.default_device_name)
            assertTrue(top(unnamed) < top("Kitchen"))
            // Kitchen is online and bedroom is not, so Kitchen sits above it.
            assertTrue(top("Kitchen") < top("bedroom"))
            compose.onAllNodesWithText(context.getString(R.string.is_offline)).fetchSemanticsNodes()
                .also { assertTrue(it.isNotEmpty()) }
            // Attic is online but hidden, so no row shows it.
            compose.onAllNodesWithText("Attic").assertCountEquals(0)
        }
    }

    @Test
    fun saysSoWhenEveryStoredDeviceIsHidden() {
        store(Device("10.0.0.3", name = "Attic", isHidden = true))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText(context.getString(R.string.you_dont_have_any_visible_devices))
            // When every stored device is hidden, the screen offers a button to show them.
            compose.onNode(button(context.getString(R.string.show_hidden_devices))).assertIsDisplayed()
            compose.onAllNodesWithText("Attic").assertCountEquals(0)
        }
    }

    @Test
    fun offersToAddADeviceWhenNoneIsStored() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(button(context.getString(R.string.add_a_device))).fetchSemanticsNodes().isNotEmpty() }
            // With nothing stored, the add button shows instead of the all-hidden message.
            compose.onAllNodesWithText(context.getString(R.string.you_dont_have_any_visible_devices)).assertCountEquals(0)
        }
    }
}
