/*
 * Converts the Nightlight model to and from a JSON object with the keys "on", "dur", "fade",
 * "mode", "tbri" and "rem", using Moshi's Boolean and Int adapters for the values. fromJson reads
 * keys in any order, records which ones appeared in a bitmask, and picks a constructor based on
 * that mask. toJson writes the six keys back in a fixed order.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class NightlightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Nightlight>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches and
   * mask bits in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("on", "dur", "fade", "mode",
      "tbri", "rem")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isOn")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "duration")

  @Volatile
  private var constructorRef: Constructor<Nightlight>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Nightlight").append(')')
  }

  override fun fromJson(reader: JsonReader): Nightlight {
    var isOn: Boolean? = null
    var duration: Int? = null
    var fade: Boolean? = null
    var mode: Int? = null
    var targetBrightness: Int? = null
    var remainingTime: Int? = null
    // Starts with every bit set, and each key that is read clears its own bit (bit 0 for "on" up
    // to bit 5 for "rem"). A bit is cleared even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside options, and that key and its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          isOn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          fade = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          mode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          targetBrightness = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          remainingTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits clear, which means all six keys were present. For
    // example, a JSON object with only "on" and "dur" leaves the mask at 0xfffffffc, so the else
    // branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Nightlight(
        isOn = isOn,
        duration = duration,
        fade = fade,
        mode = mode,
        targetBrightness = targetBrightness,
        remainingTime = remainingTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Nightlight> = this.constructorRef ?:
          Nightlight::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 make Kotlin's defaults constructor use Nightlight's default values for
      // the missing keys, and the trailing null fills its marker parameter.
      localConstructor.newInstance(
          isOn,
          duration,
          fade,
          mode,
          targetBrightness,
          remainingTime,
          mask0,
          null
      )
    }
  }

  /**
   * All six keys are always written; whether a null value appears in the output is left to the
   * writer and the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Nightlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("on")
    nullableBooleanAdapter.toJson(writer, value_.isOn)
    writer.name("dur")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("fade")
    nullableBooleanAdapter.toJson(writer, value_.fade)
    writer.name("mode")
    nullableIntAdapter.toJson(writer, value_.mode)
    writer.name("tbri")
    nullableIntAdapter.toJson(writer, value_.targetBrightness)
    writer.name("rem")
    nullableIntAdapter.toJson(writer, value_.remainingTime)
    writer.endObject()
  }
}
