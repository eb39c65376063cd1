/*
 * Converts Segment objects to and from JSON objects whose keys are short names such as "len",
 * "onoff", "col" and "fx". Reading walks the object's keys and matches each known key by its index
 * in options. It hands the value to one of three nested adapters taken from the Moshi instance,
 * and clears one bit of a mask for every key it sees. The mask then decides whether Segment is
 * built through its primary constructor or through a reflective constructor that fills absent
 * properties with defaults; that constructor is looked up once and cached. Writing puts every
 * property under its key in a fixed order.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SegmentJsonAdapter(moshi: Moshi) : JsonAdapter<Segment>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson depend on
   * that position, so inserting a name here shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "start", "stop", "len", "grp", "spc", "onoff",
      "bright", "col", "fx", "sx", "ix", "pal", "sel", "rev", "mi")

  /**
   * This single adapter serves all eleven Int? properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by the four Boolean? properties: onoff, sel, rev and mi.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOn")

  /**
   * Reads and writes "col" as nested integer arrays, for example [[255,0,0],[0,0,0]].
   */
  private val nullableListOfListOfIntAdapter: JsonAdapter<List<List<Int>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType)), emptySet(), "colors")

  @Volatile
  private var constructorRef: Constructor<Segment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Segment)"

  override fun fromJson(reader: JsonReader): Segment {
    var id: Int? = null
    var start: Int? = null
    var stop: Int? = null
    var length: Int? = null
    var grouping: Int? = null
    var spacing: Int? = null
    var isOn: Boolean? = null
    var brightness: Int? = null
    var colors: List<List<Int>>? = null
    var effect: Int? = null
    var effectSpeed: Int? = null
    var effectIntensity: Int? = null
    var palette: Int? = null
    var isSelected: Boolean? = null
    var isReversed: Boolean? = null
    var isMirrored: Boolean? = null
    // mask0 starts with all 32 bits set, and the key at options index n clears bit n. For example,
    // an object carrying every key except "mi" leaves bit 15 set, so mask0 ends as 0xffff8000.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped together with their values, so extra fields
      // from the device do not fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null still clears its bit, so the property becomes null
          // rather than keeping its constructor default.
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          start = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          stop = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          length = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          grouping = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          spacing = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          isOn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          brightness = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          colors = nullableListOfListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          effect = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          effectSpeed = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          effectIntensity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          palette = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          isReversed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          isMirrored = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
      }
    }
    reader.endObject()
    // This equality holds only when all sixteen low bits were cleared, meaning every key appeared
    // at least once. A repeated key just overwrites its variable and clears the same bit again.
    if (mask0 == 0xffff0000.toInt()) {
      return Segment(
          id = id,
          start = start,
          stop = stop,
          length = length,
          grouping = grouping,
          spacing = spacing,
          isOn = isOn,
          brightness = brightness,
          colors = colors,
          effect = effect,
          effectSpeed = effectSpeed,
          effectIntensity = effectIntensity,
          palette = palette,
          isSelected = isSelected,
          isReversed = isReversed,
          isMirrored = isMirrored
      )
    } else {
      // Some properties were absent: use the synthetic defaults constructor so they keep their default values.
      val localConstructor: Constructor<Segment> = this.constructorRef
          ?: Segment::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaObjectType,
              List::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // mask0 is passed as the constructor's int parameter. Each bit still set marks an argument
      // that is replaced by its default, so the null placeholders held by absent properties are
      // ignored. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(
          id,
          start,
          stop,
          length,
          grouping,
          spacing,
          isOn,
          brightness,
          colors,
          effect,
          effectSpeed,
          effectIntensity,
          palette,
          isSelected,
          isReversed,
          isMirrored,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Segment?) {
    // fromJson never yields null, and toJson throws on null instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order and spelling as options, so output from toJson parses
    // back through fromJson. Renaming a key means changing both places.
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("stop")
    nullableIntAdapter.toJson(writer, value_.stop)
    writer.name("len")
    nullableIntAdapter.toJson(writer, value_.length)
    writer.name("grp")
    nullableIntAdapter.toJson(writer, value_.grouping)
    writer.name("spc")
    nullableIntAdapter.toJson(writer, value_.spacing)
    writer.name("onoff")
    nullableBooleanAdapter.toJson(writer, value_.isOn)
    writer.name("bright")
    nullableIntAdapter.toJson(writer, value_.brightness)
    writer.name("col")
    // The nested list adapter writes the colour arrays in the same shape fromJson reads.
    nullableListOfListOfIntAdapter.toJson(writer, value_.colors)
    writer.name("fx")
    nullableIntAdapter.toJson(writer, value_.effect)
    writer.name("sx")
    nullableIntAdapter.toJson(writer, value_.effectSpeed)
    writer.name("ix")
    nullableIntAdapter.toJson(writer, value_.effectIntensity)
    writer.name("pal")
    nullableIntAdapter.toJson(writer, value_.palette)
    writer.name("sel")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.name("rev")
    nullableBooleanAdapter.toJson(writer, value_.isReversed)
    writer.name("mi")
    nullableBooleanAdapter.toJson(writer, value_.isMirrored)
    // Closes the object opened at the start. Every property is written before this point, with no
    // conditional skipping in this method.
    writer.endObject()
  }
}
