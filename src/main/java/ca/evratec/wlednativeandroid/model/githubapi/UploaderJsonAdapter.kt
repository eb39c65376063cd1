/*
 * Converts between JSON objects and Uploader values with Moshi's streaming reader and writer. On
 * read, each incoming key is matched against a fixed option table and decoded by a shared String,
 * Int or Boolean adapter into a local nullable slot. Once the object closes, every slot must be
 * filled before an Uploader is built. On write, the same eighteen snake_case keys are emitted in
 * table order. The three value adapters are fetched from the Moshi instance once, at construction,
 * and reused on every call.
 */
package ca.evratec.wlednativeandroid.model.githubapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Uploader>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * by those positions. A new key must be appended, or every later branch number must shift to
   * match; for example, inserting a key before "id" would send id values into the wrong slot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "id", "node_id",
      "avatar_url", "gravatar_id", "url", "html_url", "followers_url", "following_url",
      "gists_url", "starred_url", "subscriptions_url", "organizations_url", "repos_url",
      "events_url", "received_events_url", "type", "site_admin")

  /**
   * This one String adapter decodes and encodes all sixteen string properties. The trailing name
   * is only what Moshi reports if the adapter lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "login")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  /**
   * The Boolean adapter is used only for site_admin, and the Int adapter only for id.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "siteAdmin")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Uploader").append(')') }

  override fun fromJson(reader: JsonReader): Uploader {
    // Every slot starts null, so a null after the loop means the key never appeared, whatever
    // order the keys arrived in. If a key repeats, the later value overwrites the earlier one.
    var login: String? = null
    var id: Int? = null
    var nodeId: String? = null
    var avatarUrl: String? = null
    var gravatarId: String? = null
    var url: String? = null
    var htmlUrl: String? = null
    var followersUrl: String? = null
    var followingUrl: String? = null
    var gistsUrl: String? = null
    var starredUrl: String? = null
    var subscriptionsUrl: String? = null
    var organizationsUrl: String? = null
    var reposUrl: String? = null
    var eventsUrl: String? = null
    var receivedEventsUrl: String? = null
    var type: String? = null
    var siteAdmin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which falls through to the skip branch
      // below.
      when (reader.selectName(options)) {
        // A literal JSON null for a known key fails at once through unexpectedNull, naming both
        // the Kotlin property and the JSON key. No property accepts null.
        0 -> login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login",
            reader)
        // id goes through the Int adapter, so a value that is not an integer fails here instead of
        // being stored.
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> nodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId",
            "node_id", reader)
        3 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
            "avatar_url", reader)
        4 -> gravatarId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gravatarId",
            "gravatar_id", reader)
        5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        6 -> htmlUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htmlUrl",
            "html_url", reader)
        7 -> followersUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersUrl",
            "followers_url", reader)
        8 -> followingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followingUrl",
            "following_url", reader)
        9 -> gistsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gistsUrl",
            "gists_url", reader)
        10 -> starredUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starredUrl",
            "starred_url", reader)
        11 -> subscriptionsUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptionsUrl", "subscriptions_url", reader)
        12 -> organizationsUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organizationsUrl", "organizations_url", reader)
        13 -> reposUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reposUrl",
            "repos_url", reader)
        14 -> eventsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventsUrl",
            "events_url", reader)
        15 -> receivedEventsUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("receivedEventsUrl", "received_events_url", reader)
        16 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        17 -> siteAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteAdmin",
            "site_admin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed, so extra keys in the payload are ignored
          // rather than breaking the parse.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the completeness checks, so a missing property is
    // reported only after the whole object has been read.
    reader.endObject()
    // Every property is required. An object that has seventeen keys but lacks "site_admin" still
    // throws missingProperty for siteAdmin.
    return Uploader(
        login = login ?: throw Util.missingProperty("login", "login", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nodeId = nodeId ?: throw Util.missingProperty("nodeId", "node_id", reader),
        avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar_url", reader),
        gravatarId = gravatarId ?: throw Util.missingProperty("gravatarId", "gravatar_id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        htmlUrl = htmlUrl ?: throw Util.missingProperty("htmlUrl", "html_url", reader),
        followersUrl = followersUrl ?: throw Util.missingProperty("followersUrl", "followers_url", reader),
        followingUrl = followingUrl ?: throw Util.missingProperty("followingUrl", "following_url", reader),
        gistsUrl = gistsUrl ?: throw Util.missingProperty("gistsUrl", "gists_url", reader),
        starredUrl = starredUrl ?: throw Util.missingProperty("starredUrl", "starred_url", reader),
        subscriptionsUrl = subscriptionsUrl ?: throw Util.missingProperty("subscriptionsUrl", "subscriptions_url", reader),
        organizationsUrl = organizationsUrl ?: throw Util.missingProperty("organizationsUrl", "organizations_url", reader),
        reposUrl = reposUrl ?: throw Util.missingProperty("reposUrl", "repos_url", reader),
        eventsUrl = eventsUrl ?: throw Util.missingProperty("eventsUrl", "events_url", reader),
        receivedEventsUrl = receivedEventsUrl ?: throw Util.missingProperty("receivedEventsUrl", "received_events_url", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        siteAdmin = siteAdmin ?: throw Util.missingProperty("siteAdmin", "site_admin", reader)
    )
  }

  /**
   * Writes all eighteen properties in a fixed order that matches the options table, using the
   * snake_case JSON names rather than the Kotlin property names.
   */
  override fun toJson(writer: JsonWriter, value_: Uploader?) {
    if (value_ == null) {
      // A null Uploader is rejected instead of written as JSON null; callers that need null output
      // must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written for every value, because the Uploader properties read below are all
    // passed straight to non-null adapters.
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("node_id")
    stringAdapter.toJson(writer, value_.nodeId)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("gravatar_id")
    stringAdapter.toJson(writer, value_.gravatarId)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("html_url")
    stringAdapter.toJson(writer, value_.htmlUrl)
    writer.name("followers_url")
    stringAdapter.toJson(writer, value_.followersUrl)
    writer.name("following_url")
    stringAdapter.toJson(writer, value_.followingUrl)
    writer.name("gists_url")
    stringAdapter.toJson(writer, value_.gistsUrl)
    writer.name("starred_url")
    stringAdapter.toJson(writer, value_.starredUrl)
    writer.name("subscriptions_url")
    stringAdapter.toJson(writer, value_.subscriptionsUrl)
    writer.name("organizations_url")
    stringAdapter.toJson(writer, value_.organizationsUrl)
    writer.name("repos_url")
    stringAdapter.toJson(writer, value_.reposUrl)
    writer.name("events_url")
    stringAdapter.toJson(writer, value_.eventsUrl)
    writer.name("received_events_url")
    stringAdapter.toJson(writer, value_.receivedEventsUrl)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("site_admin")
    booleanAdapter.toJson(writer, value_.siteAdmin)
    // Closing the object finishes the value, so a later write on the same writer starts after this
    // object.
    writer.endObject()
  }
}
