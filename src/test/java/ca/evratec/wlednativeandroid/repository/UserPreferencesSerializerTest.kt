/*
 * Checks three things about the user-preferences serializer: the defaults it supplies, a
 * write-then-read round trip, and that unparseable bytes become DataStore's corruption error.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.datastore.core.CorruptionException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UserPreferencesSerializerTest {
    private val serializer = UserPreferencesSerializer()

    @Test
    fun defaultsAndRoundTrip() = runBlocking {
        // defaultValue is what DataStore hands out while nothing has been written yet.
        val defaults = serializer.defaultValue
        assertEquals(ThemeSetting.SYSTEM, defaults.theme)
        assertEquals(true, defaults.automaticDiscovery)
        assertEquals(true, defaults.showOfflineLast)
        assertEquals(false, defaults.sendCrashData)
        assertEquals(false, defaults.sendPerformanceData)

        val output = ByteArrayOutputStream()
        // Only the theme is changed from the defaults, so reading back DARK shows the written
        // value, not a default, was parsed.
        serializer.writeTo(defaults.toBuilder().setTheme(ThemeSetting.DARK).build(), output)
        assertEquals(ThemeSetting.DARK, serializer.readFrom(ByteArrayInputStream(output.toByteArray())).theme)
    }

    @Test
    fun corruptDataIsReportedAsCorruption() {
        assertThrows(CorruptionException::class.java) {
            // readFrom suspends but assertThrows takes a plain lambda, so the call is wrapped in
            // runBlocking inside it.
            runBlocking { serializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0A, 0x7F, 0x01))) }
        }
    }
}
