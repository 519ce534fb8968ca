/*
 * Converts EmailSettingsResponse to and from a JSON object whose one known key, "settings", holds
 * a list of Setting, using a Moshi list adapter built once when the adapter is constructed.
 * Reading collects every problem it finds into a set of messages and throws them together only
 * after the whole object has been consumed. Writing emits just the "settings" key.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader

import kotlin.KotlinNullPointerException

public class EmailSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val settingsAdapter: JsonAdapter<List<Setting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Setting::class.java), emptySet(),
      "settings")

  public override fun fromJson(reader: JsonReader): EmailSettingsResponse {
    var settings: List<Setting>? = null
    var missingProperty: Set<String> = emptySet()
    // Turns false when "settings" arrives as an explicit null, so the absence check after
    // endObject does not add a second error for the same key. For example, {"settings": null}
    // yields only the null message, while {} yields only the missing-property message.
    var settings_parsed = true
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> // settings
            {
          val settings_ = settingsAdapter.fromJson(reader)
          if (settings_ == null) {
            // Records the unexpected null value of "settings".
            missingProperty = JsonErrorCollector.unexpectedNull("settings", "settings", reader, missingProperty)
            settings_parsed = false
          } else {
            settings = settings_
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (settings == null && settings_parsed) {
      // Records the absent "settings" property.
      missingProperty = JsonErrorCollector.missingProperty("settings", "settings", reader, missingProperty)
    }
    if (missingProperty.isNotEmpty()) {
      // Messages are joined with newlines into one JsonDataException, so a caller sees all
      // recorded problems at once instead of only the first.
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }
    return EmailSettingsResponse(
        settings = settings!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmailSettingsResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EmailSettingsResponse").append(')') }
}
