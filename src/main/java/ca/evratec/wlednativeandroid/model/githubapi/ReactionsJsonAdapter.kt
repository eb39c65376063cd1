/*
 * Converts a reactions JSON object (a url plus nine integer counts) to a Reactions value and back.
 * Reading fills nullable locals key by key, skips unrecognised keys, and then requires all ten
 * values to be present. Writing always emits the same ten keys in a fixed order, using the JSON
 * names from the options table.
 */
package ca.evratec.wlednativeandroid.model.githubapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Reactions>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here must stay in
   * step with branches 0 to 9 below. Any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "total_count", "+1", "-1",
      "laugh", "hooray", "confused", "heart", "rocket", "eyes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * One Int adapter is shared by all nine count fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Reactions").append(')')
  }

  /**
   * Each local stays null until its key is read. An explicit JSON null throws unexpectedNull at
   * once. A repeated key simply overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): Reactions {
    var url: String? = null
    var totalCount: Int? = null
    var positive: Int? = null
    var negative: Int? = null
    var laugh: Int? = null
    var hooray: Int? = null
    var confused: Int? = null
    var heart: Int? = null
    var rocket: Int? = null
    var eyes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "total_count", reader)
        // The key "+1" is index 2, so {"+1": 3} sets positive to 3.
        2 -> positive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positive", "+1",
            reader)
        3 -> negative = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negative", "-1",
            reader)
        4 -> laugh = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("laugh", "laugh",
            reader)
        5 -> hooray = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hooray", "hooray",
            reader)
        6 -> confused = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confused",
            "confused", reader)
        7 -> heart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heart", "heart",
            reader)
        8 -> rocket = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rocket", "rocket",
            reader)
        9 -> eyes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eyes", "eyes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The object is closed before construction, so the whole object is consumed even if a required
    // property then turns out to be missing.
    reader.endObject()
    // A key that never appeared throws missingProperty with both the property name and the JSON
    // key. For example, an object without "eyes" fails on eyes.
    return Reactions(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
        positive = positive ?: throw Util.missingProperty("positive", "+1", reader),
        negative = negative ?: throw Util.missingProperty("negative", "-1", reader),
        laugh = laugh ?: throw Util.missingProperty("laugh", "laugh", reader),
        hooray = hooray ?: throw Util.missingProperty("hooray", "hooray", reader),
        confused = confused ?: throw Util.missingProperty("confused", "confused", reader),
        heart = heart ?: throw Util.missingProperty("heart", "heart", reader),
        rocket = rocket ?: throw Util.missingProperty("rocket", "rocket", reader),
        eyes = eyes ?: throw Util.missingProperty("eyes", "eyes", reader)
    )
  }

  /**
   * Writes every property unconditionally. The key strings must match the options table for a
   * written object to read back.
   */
  public override fun toJson(writer: JsonWriter, value_: Reactions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("total_count")
    intAdapter.toJson(writer, value_.totalCount)
    // positive and negative are written under "+1" and "-1", mirroring the read mapping.
    writer.name("+1")
    intAdapter.toJson(writer, value_.positive)
    writer.name("-1")
    intAdapter.toJson(writer, value_.negative)
    writer.name("laugh")
    intAdapter.toJson(writer, value_.laugh)
    writer.name("hooray")
    intAdapter.toJson(writer, value_.hooray)
    writer.name("confused")
    intAdapter.toJson(writer, value_.confused)
    writer.name("heart")
    intAdapter.toJson(writer, value_.heart)
    writer.name("rocket")
    intAdapter.toJson(writer, value_.rocket)
    writer.name("eyes")
    intAdapter.toJson(writer, value_.eyes)
    writer.endObject()
  }
}
