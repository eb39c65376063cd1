package ca.evratec.wlednativeandroid.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import ca.evratec.wlednativeandroid.AppContainer
import ca.evratec.wlednativeandroid.model.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The app's database file, opened beside the app's own instance to store and read devices. */
val context: Context get() = ApplicationProvider.getApplicationContext()

fun store(vararg devices: Device) = runBlocking {
    val database = AppContainer.provideAppDatabase(context)
    devices.forEach { database.deviceDao().insert(it) }
    database.close()
}

fun storedDevices(): List<Device> = runBlocking(Dispatchers.IO) {
    val database = AppContainer.provideAppDatabase(context)
    database.deviceDao().getAllDevices().also { database.close() }
}

/** Waits, letting the app's main thread run between looks, until the stored devices satisfy the condition. */
fun ComposeTestRule.waitForStored(condition: (List<Device>) -> Boolean) =
    waitUntil(10_000) { waitForIdle(); condition(storedDevices()) }

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForNoText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

/** A button of the screen, not the drawer item of the same text (the drawer is always composed). */
fun button(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasText(text)
