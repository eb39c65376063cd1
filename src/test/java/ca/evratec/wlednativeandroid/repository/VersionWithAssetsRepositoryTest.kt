/*
 * Runs the release repository against a ReleaseServerStandIn and stores into an in-memory Room
 * database. The server's address and the repository name reach the repository through JVM system
 * properties. Each release given to serve is a tag, optionally followed by ":pre", then "=" and
 * comma-separated asset paths from a temporary directory. Refreshing twice checks that the second
 * result replaces the first and that the latest-version lookup chooses per branch.
 */
package ca.evratec.wlednativeandroid.repository

import ReleaseServerStandIn
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ca.evratec.wlednativeandroid.model.Branch
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class VersionWithAssetsRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own empty database and
     * temporary directory.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), DevicesDatabase::class.java
    ).build()
    private val repository = VersionWithAssetsRepository(database.versionDao(), database.assetDao())
    private val firmware = Files.createTempDirectory("firmware").toFile()
    /**
     * Each file holds its own name as content, and the function returns its path for use in a
     * release entry.
     */
    private fun file(name: String) = File(firmware, name).apply { writeText(name) }.path

    @After
    fun close() {
        // System properties are shared by the whole JVM, so they are cleared to keep later tests
        // from reaching a stopped server.
        System.clearProperty(VersionWithAssetsRepository.BASE_URL_SETTING)
        System.clearProperty(VersionWithAssetsRepository.REPOSITORY_SETTING)
        database.close()
        firmware.deleteRecursively()
    }

    private fun serve(vararg releases: String): ReleaseServerStandIn = ReleaseServerStandIn.start(0, *releases).also {
        // A second call to serve overwrites both properties, which is how the second refresh
        // reaches the new server.
        System.setProperty(VersionWithAssetsRepository.BASE_URL_SETTING, it.baseUrl())
        System.setProperty(VersionWithAssetsRepository.REPOSITORY_SETTING, "owner/firmware")
    }

    @Test
    fun storesTheReleasesInPlaceOfTheOldOnesAndPicksTheNewestOfABranch() = runBlocking {
        val old = serve("v0.13.0=${file("FW_0.13.0_ESP32.bin")}")
        repository.refreshVersions()
        old.stop()
        val server = serve(
            "v0.15.0=${file("FW_0.15.0_ESP32.bin")},${file("FW_0.15.0_ESP8266.bin")}",
            "v0.16.0-b1:pre=${file("FW_0.16.0-b1_ESP32.bin")}",
        )
        repository.refreshVersions()
        server.stop()

        // The release that only the first server offered is gone after the second refresh.
        assertEquals(null, repository.getVersionWithAssets("v0.13.0"))
        val stable = repository.getLatestVersionWithAssets(Branch.STABLE)!!
        assertEquals("v0.15.0", stable.version.tagName)
        // Sorted because the order in which assets are stored is not part of what is checked.
        assertEquals(listOf("FW_0.15.0_ESP32.bin", "FW_0.15.0_ESP8266.bin"), stable.assets.map { it.name }.sorted())
        // A download URL is built from the base URL, then download, the tag and the asset name.
        assertEquals("${server.baseUrl()}/download/v0.15.0/FW_0.15.0_ESP32.bin", stable.assets.single { it.name == "FW_0.15.0_ESP32.bin" }.downloadUrl)
        // The entry marked ":pre" is stored under tag v0.16.0-b1 and is picked only for BETA,
        // never for STABLE.
        assertEquals("v0.16.0-b1", repository.getLatestVersionWithAssets(Branch.BETA)!!.version.tagName)
        // A device on the UNKNOWN branch gets the stable release, not the beta.
        assertEquals("v0.15.0", repository.getLatestVersionWithAssets(Branch.UNKNOWN)!!.version.tagName)
    }
}
