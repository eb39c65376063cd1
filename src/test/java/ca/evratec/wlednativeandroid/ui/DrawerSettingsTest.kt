/*
 * Opens the navigation drawer from the menu button and checks two of its effects. One toggles
 * hidden devices in the list; the other opens settings, whose sort order and theme changes take
 * effect before returning. top reads the vertical position of the first node with a text, so list
 * order is compared by where rows sit on screen.
 */
package ca.evratec.wlednativeandroid.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.ThemeSetting
import ca.evratec.wlednativeandroid.ui.theme.ThemeViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DrawerSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun string(id: Int) = context.getString(id)

    private fun fromDrawer(item: Int) {
        compose.onNodeWithContentDescription(string(R.string.description_menu_button)).performClick()
        // Waiting lets the drawer finish opening before its item is looked up.
        compose.waitForIdle()
        compose.onNodeWithText(string(item)).performClick()
    }

    private fun top(text: String) = compose.onAllNodesWithText(text)[0].fetchSemanticsNode().positionInRoot.y

    @Test
    fun theDrawerShowsAndHidesHiddenDevices() {
        // Only Desk shows until the drawer turns on hidden devices.
        store(Device("10.0.0.1", name = "Desk"), Device("10.0.0.2", name = "Attic", isHidden = true))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Desk")
            fromDrawer(R.string.show_hidden_devices)
            compose.waitForText("Attic")
            fromDrawer(R.string.hide_hidden_devices)
            compose.waitForNoText("Attic")
        }
    }

    @Test
    fun settingsChangeTheOrderAndTheThemeAtOnce() {
        store(Device("10.0.0.1", name = "Alpha", isOnline = false), Device("10.0.0.2", name = "Beta", isOnline = true))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Alpha")
            // With default settings the online Beta sits above the offline Alpha.
            assertTrue(top("Beta") < top("Alpha"))

            fromDrawer(R.string.settings)
            compose.onNodeWithText(string(R.string.show_offline_devices_last)).performClick()
            compose.onNodeWithText(string(R.string.dark)).performClick()
            // The chosen theme reaches ThemeViewModel asynchronously, so its value is polled on
            // the main thread until it reads DARK.
            compose.waitUntil(10_000) {
                compose.waitForIdle()
                var theme: ThemeSetting? = null
                scenario.onActivity { theme = ViewModelProvider(it)[ThemeViewModel::class.java].theme.value }
                theme == ThemeSetting.DARK
            }
            compose.onNodeWithContentDescription(string(R.string.description_back_button)).performClick()
            compose.waitForText("Alpha")
            // Once offline devices no longer go last, Alpha sorts above Beta by name.
            compose.waitUntil(10_000) { top("Alpha") < top("Beta") }
            // No theme option left on screen means the settings page has closed.
            compose.onAllNodesWithText(string(R.string.theme)).assertCountEquals(0)
        }
    }
}
