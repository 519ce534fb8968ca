/*
 * Converts InfoItem to and from a JSON object with the keys text and icon, handing each value to
 * an adapter obtained from Moshi. fromJson reads the keys in any order and keeps the last value
 * seen for a repeated key. It gathers null and missing-key problems into one set, which becomes a
 * single JsonDataException with the messages separated by newlines. toJson writes text, then icon,
 * and throws for a null InfoItem.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<InfoItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * Moshi picks this adapter for the enum, so the result for an unlisted icon string depends on
   * it; if it returns null, that value goes down the error path below.
   */
  private val nullableInfoItemIconAdapter: JsonAdapter<InfoItemIcon> =
      moshi.adapter(InfoItemIcon::class.java, emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(InfoItem)"

  override fun fromJson(reader: JsonReader): InfoItem {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var text: String? = null
    var textWasNull = false
    var icon: InfoItemIcon? = null
    var iconWasNull = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = nullableStringAdapter.fromJson(reader)
          if (parsed == null) {
            // records an unexpected null value
            errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
            textWasNull = true
          } else {
            text = parsed
          }
        }
        1 -> {
          val parsed = nullableInfoItemIconAdapter.fromJson(reader)
          if (parsed == null) {
            errors = JsonErrorCollector.unexpectedNull("icon", "icon", reader, errors)
            // If icon appears twice and one copy is null, this flag stays true and the error stays
            // in the set even when the other copy is valid.
            iconWasNull = true
          } else {
            icon = parsed
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!textWasNull && text == null) {
      // records a missing property
      errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
    }
    if (!iconWasNull && icon == null) {
      errors = JsonErrorCollector.missingProperty("icon", "icon", reader, errors)
    }
    // For example, {"text":null} gives two messages, an unexpected null for text and a missing
    // icon, and both are thrown together.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    return InfoItem(
      text = text!!,
      icon = icon!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: InfoItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("icon")
    nullableInfoItemIconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
