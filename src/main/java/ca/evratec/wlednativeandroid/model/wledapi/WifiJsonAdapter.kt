/*
 * Converts a Wifi JSON object to and from the Wifi class using Moshi. Keys are matched by their
 * position in one options list. Each field goes through a nullable String, Int or Boolean adapter,
 * and each adapter is fetched from Moshi once at construction. Reading records which keys arrived
 * in a bit mask. When all five keys are present the plain constructor runs; otherwise a
 * reflectively found defaults constructor, cached after its first lookup, receives that mask.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * dataclass Wifi(
 *      val bssid: String?,
 *      val rssi: Int?,
 *      val signal: Int?,
 *      val channel: Int?,
 *      val isApMode: Boolean?,
 * )
 * ```
 */
class WifiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Wifi>() {
    /**
     * Order matters here: selectName returns the index in this list, so "bssid" is 0 and "ap"
     * (stored as isApMode) is 4, matching the cases and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bssid",
        "rssi",
        "signal",
        "channel",
        "ap")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "bssid")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "rssi")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isApMode")

    /**
     * Volatile so that a constructor found by one thread is visible to others; two first calls may
     * both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Wifi>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Wifi)"

    override fun fromJson(reader: JsonReader): Wifi {
        var bssid: String? = null
        var rssi: Int? = null
        var signal: Int? = null
        var channel: Int? = null
        var isApMode: Boolean? = null
        // All bits start set, and each key read clears its own bit, even when its value is JSON
        // null, so a bit still set means that key was absent; a repeated key just overwrites its
        // variable.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bssid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rssi = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    signal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    channel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isApMode = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was present; for example,
        // with only bssid and rssi the mask is -4, which still has the signal, channel and ap bits
        // set, so the reflective branch runs.
        if (mask0 == -32) {
            return Wifi(
                bssid = bssid,
                rssi = rssi,
                signal = signal,
                channel = channel,
                isApMode = isApMode
            )
        } else {
            // The Kotlin synthetic constructor takes the values, the mask and a marker, and uses
            // declared defaults for every parameter whose bit is still set.
            val localConstructor: Constructor<Wifi> = this.constructorRef ?:
                    Wifi::class.java.getDeclaredConstructor(
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    bssid,
                    rssi,
                    signal,
                    channel,
                    isApMode,
                    mask0,
                    null);
        }
    }

    /**
     * Every property is written under the same key it is read from, with "ap" for isApMode.
     */
    override fun toJson(writer: JsonWriter, value_: Wifi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bssid")
        nullableStringAdapter.toJson(writer, value_.bssid)
        writer.name("rssi")
        nullableIntAdapter.toJson(writer, value_.rssi)
        writer.name("signal")
        nullableIntAdapter.toJson(writer, value_.signal)
        writer.name("channel")
        nullableIntAdapter.toJson(writer, value_.channel)
        writer.name("ap")
        nullableBooleanAdapter.toJson(writer, value_.isApMode)
        writer.endObject()
    }
}
