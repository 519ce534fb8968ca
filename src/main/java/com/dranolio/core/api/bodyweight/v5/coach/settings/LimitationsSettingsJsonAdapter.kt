/*
 * Reads and writes LimitationsSettings as a JSON object with string name, title and subtitle and a
 * boolean visibility. fromJson walks the object once. It stores each known key through the shared
 * string or boolean adapter and skips unknown keys. After the object closes, it checks which
 * required values never arrived. Every problem is gathered into one set and thrown together as a
 * single JsonDataException, so a payload with a null title and no visibility reports both. toJson
 * writes the four keys in a fixed order and refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class LimitationsSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<LimitationsSettings>() {

  /**
   * The position of each name in this list is what selectName returns, so branches 0 to 3 in
   * fromJson must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "title",
      "subtitle",
      "visibility"
  )
  /**
   * A single String adapter serves name, title and subtitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visibility")

  override fun fromJson(reader: JsonReader): LimitationsSettings {
    // Starts empty, and each problem found adds to it instead of throwing at once, so one pass can
    // report several bad properties.
    var errors: Set<String> = emptySet()
    var name: String? = null
    var title: String? = null
    var subtitle: String? = null
    var visibility: Boolean? = null
    // Set when a property was present but null, so it is not reported again as absent.
    var nameIsMissing: Boolean = false
    var titleIsMissing: Boolean = false
    var subtitleIsMissing: Boolean = false
    var visibilityIsMissing: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
            nameIsMissing = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleIsMissing = true
          } else {
            title = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
            subtitleIsMissing = true
          } else {
            subtitle = value
          }
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("visibility", "visibility", reader, errors)
            visibilityIsMissing = true
          } else {
            visibility = value
          }
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, once every key has been seen, so the key order in the
    // payload does not matter. A property already flagged as null is skipped here because it has
    // its error already.
    if (!nameIsMissing && name == null) {
      errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
    }
    if (!titleIsMissing && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleIsMissing && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (!visibilityIsMissing && visibility == null) {
      errors = JsonErrorCollector.missingProperty("visibility", "visibility", reader, errors)
    }
    // For example, {"name":null} produces an unexpected-null error for name plus missing errors
    // for title, subtitle and visibility, all joined by newlines into one message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Reaching this line with no errors means all four locals were assigned, so none of the !! can
    // fail.
    return LimitationsSettings(name!!, title!!, subtitle!!, visibility!!)
  }

  override fun toJson(writer: JsonWriter, value: LimitationsSettings?) {
    // To write a nullable value, wrap this adapter with .nullSafe(). A bare null throws.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("visibility")
    booleanAdapter.toJson(writer, value.visibility)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LimitationsSettings)"
}
