package ca.evratec.wlednativeandroid.ui

import DeviceStandIn
import ReleaseServerStandIn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Branch
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.VersionWithAssetsRepository
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val firmware = Files.createTempDirectory("firmware").toFile()
    private fun file(name: String) = File(firmware, name).apply { writeBytes(name.toByteArray()) }.path
    private val releases = ReleaseServerStandIn.start(
        0,
        "v0.14.0=${file("FW_0.14.0_ESP32.bin")}",
        "v0.15.0=${file("FW_0.15.0_ESP32.bin")},${file("FW_0.15.0_ESP8266.bin")}",
        "v0.16.0-b1:pre=${file("FW_0.16.0-b1_ESP32.bin")}",
    )
    private val standIn = DeviceStandIn.start(0, "name=Desk", "ver=0.14.0", "release=ESP32")
    private val address = "127.0.0.1:${standIn.port()}"

    init {
        System.setProperty(VersionWithAssetsRepository.BASE_URL_SETTING, releases.baseUrl())
        System.setProperty(VersionWithAssetsRepository.REPOSITORY_SETTING, "owner/firmware")
    }

    @After
    fun stop() {
        System.clearProperty(VersionWithAssetsRepository.BASE_URL_SETTING)
        System.clearProperty(VersionWithAssetsRepository.REPOSITORY_SETTING)
        releases.stop()
        standIn.stop()
        firmware.deleteRecursively()
    }

    private fun string(id: Int) = context.getString(id)

    private fun openEdit(name: String) {
        compose.waitForText(name)
        compose.onNode(hasClickAction() and hasText(name)).performTouchInput { swipeRight() }
    }

    private fun checkForUpdate() {
        compose.onNodeWithText(string(R.string.check_for_update)).performScrollTo().performClick()
        compose.waitForText(string(R.string.check_for_update))
    }

    @Test
    fun findsTheNewestStableReleaseAndInstallsItsMatchingAsset() {
        store(Device(address, name = "Desk", release = "ESP32", version = "0.14.0", branch = Branch.STABLE))
        ActivityScenario.launch(MainActivity::class.java).use {
            openEdit("Desk")
            compose.onNodeWithText(string(R.string.your_device_is_up_to_date)).assertExists()
            checkForUpdate()
            compose.waitForText(context.getString(R.string.update_available, "v0.15.0"))
            assertEquals("v0.15.0", storedDevices().single().newUpdateVersionTagAvailable)

            compose.onNodeWithText(string(R.string.install_update)).performScrollTo().performClick()
            compose.waitForText(string(R.string.update_completed))
            assertEquals("FW_0.15.0_ESP32.bin", standIn.uploadedFileName())
            assertArrayEquals("FW_0.15.0_ESP32.bin".toByteArray(), standIn.uploadedFile())
            compose.waitForStored { it.single().version == "0.15.0" && it.single().newUpdateVersionTagAvailable == "" }
        }
    }

    @Test
    fun theBetaChannelTakesPrereleasesAndASkippedVersionIsNotOffered() {
        store(Device(address, name = "Desk", release = "ESP32", branch = Branch.BETA))
        ActivityScenario.launch(MainActivity::class.java).use {
            openEdit("Desk")
            checkForUpdate()
            compose.waitForText(context.getString(R.string.update_available, "v0.16.0-b1"))

            compose.onNodeWithText(string(R.string.skip_this_version)).performScrollTo().performClick()
            compose.waitForText(string(R.string.your_device_is_up_to_date))
            checkForUpdate()
            compose.onNodeWithText(string(R.string.your_device_is_up_to_date)).assertExists()
            assertEquals("v0.16.0-b1", storedDevices().single().skipUpdateTag)
        }
    }

    @Test
    fun aDeviceWhoseReleaseNoAssetNamesGetsNoInstall() {
        standIn.set("release=ESP32S3")
        store(Device(address, name = "Desk", release = "ESP32S3", branch = Branch.STABLE))
        ActivityScenario.launch(MainActivity::class.java).use {
            openEdit("Desk")
            checkForUpdate()
            compose.waitForText(string(R.string.install_update))
            compose.onNodeWithText(string(R.string.install_update)).performScrollTo().performClick()
            compose.waitForText(string(R.string.no_compatible_version_found))
            assertEquals(null, standIn.uploadedFileName())
        }
    }
}
