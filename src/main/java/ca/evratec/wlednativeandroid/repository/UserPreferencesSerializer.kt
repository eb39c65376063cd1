/*
 * Lets DataStore persist UserPreferences as a protobuf, reading and writing the message directly
 * on the streams it supplies.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class UserPreferencesSerializer : Serializer<UserPreferences> {
    /**
     * DataStore returns this value when nothing is stored yet: system theme, discovery on, offline
     * devices last, no crash or performance data sent.
     */
    override val defaultValue: UserPreferences = UserPreferences.newBuilder()
        .setThemeValue(ThemeSetting.SYSTEM_VALUE)
        .setAutomaticDiscovery(true)
        .setShowOfflineLast(true)
        .setSendCrashData(false)
        .setSendPerformanceData(false)
        .build()

    override suspend fun readFrom(input: InputStream): UserPreferences {
        try {
            return UserPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure as CorruptionException tells DataStore that the stored
            // data is damaged, rather than reporting an ordinary I/O error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: UserPreferences,
        output: OutputStream
    ) = t.writeTo(output)
}
