/*
 * Reads and writes EmailSettingsUpdateRequest as a JSON object with a single "settings" list of
 * EmailSetting, passing each element to a list adapter obtained from Moshi at construction.
 * fromJson walks the object once and skips keys it does not know. It records problems with
 * "settings" instead of failing on the spot and throws them after endObject. toJson refuses a null
 * value rather than writing a JSON null.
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

public class EmailSettingsUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailSettingsUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settings")

  private val settingsAdapter: JsonAdapter<List<EmailSetting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EmailSetting::class.java),
      emptySet(), "settings")

  public override fun fromJson(reader: JsonReader): EmailSettingsUpdateRequest {
    var settings: List<EmailSetting>? = null
    var missingProperty: Set<String> = emptySet()
    var settings_parsed = true
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches against the precomputed options: 0 means "settings" and -1 means any
      // other key. For -1 both the name and the value are skipped, so unknown fields do not break
      // parsing.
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
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }
    // The !! relies on the checks above: when settings is still null, an error was recorded for it
    // and the throw above has already run.
    return EmailSettingsUpdateRequest(
        settings = settings!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmailSettingsUpdateRequest?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EmailSettingsUpdateRequest").append(')') }
}
