/*
 * Converts GetNotificationSettingsResponse to and from JSON, where the settings map sits under the
 * single "profile" key. Reading walks the object's names and hands the "profile" value to a nested
 * map adapter obtained from Moshi. Every other name is skipped along with its value. The object is
 * built only after the closing brace is consumed, so a missing or null "profile" fails rather than
 * yielding an empty map. Writing emits the same one-key shape.
 */
package com.dranolio.core.user.profile.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetNotificationSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetNotificationSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile")

  /**
   * Resolved once at construction for Map<String, Boolean> with boxed Boolean values, and reused
   * by both reading and writing.
   */
  private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "notificationSettings")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetNotificationSettingsResponse").append(')') } 

  public override fun fromJson(reader: JsonReader): GetNotificationSettingsResponse {
    var notificationSettings: Map<String, Boolean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "profile" throws here instead of leaving the variable null.
        0 -> notificationSettings = mapOfStringBooleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationSettings", "profile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other": 1} reaches this point with notificationSettings still null, so
    // missingProperty throws.
    return GetNotificationSettingsResponse(
        notificationSettings = notificationSettings ?: throw
            Util.missingProperty("notificationSettings", "profile", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetNotificationSettingsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    mapOfStringBooleanAdapter.toJson(writer, value_.notificationSettings)
    writer.endObject()
  }
}
