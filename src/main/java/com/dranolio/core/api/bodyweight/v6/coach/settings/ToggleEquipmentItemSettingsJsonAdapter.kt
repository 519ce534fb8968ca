/*
 * Converts JSON objects with the keys slug, image_url, text and selected to and from
 * ToggleEquipmentItemSettings using Moshi. fromJson matches each name against the options table,
 * passes its value to one of three adapters built once in the constructor, keeps the result in a
 * local holder and skips unknown names. Null and missing-field problems go to JsonErrorCollector,
 * and one JsonDataException carrying all of them is thrown after endObject. image_url is the only
 * optional key: a bit mask records whether it appeared, so that the constructor default applies
 * when it did not.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ToggleEquipmentItemSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToggleEquipmentItemSettings>() {
  /**
   * The index of each name here is the branch number in fromJson's when, 0 to 3; selectName
   * returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "image_url", "text",
      "selected")

  /**
   * Shared by slug and text, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  /**
   * A JSON null read through this adapter is stored as null with no error, unlike the non-null
   * adapters.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "selected")

  public override fun fromJson(reader: JsonReader): ToggleEquipmentItemSettings {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var slug: String? = null
    var imageUrl: String? = null
    var text: String? = null
    var selected: Boolean? = null
    reader.beginObject()

    // These flags mean a null was already reported, so the checks after the loop do not add a
    // second, missing-property message for the same key.
    var slugSet = false
    var textSet = false
    var selectedSet = false
    // Bit 1 is cleared once image_url was read; otherwise the constructor default is used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val setValue = stringAdapter.fromJson(reader)
          if (setValue == null) {
            // Reading goes on after an error so that every problem in the object ends up in the
            // single exception.
            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
            slugSet = true
          } else {
            slug = setValue
          }
        }

        1 -> {
          // An explicit null still counts as present, so null is passed on instead of the default.
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          val setValue = stringAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
            textSet = true
          } else {
            text = setValue
          }
        }

        3 -> {
          val setValue = booleanAdapter.fromJson(reader)
          if (setValue == null) {
            errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader, errors)
            selectedSet = true
          } else {
            selected = setValue
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If a key repeats, its last non-null value is kept, but a message from an earlier null stays
    // in errors and still causes the throw.
    if (!slugSet && slug == null) {
      errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
    }
    if (!textSet && text == null) {
      errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
    }
    if (!selectedSet && selected == null) {
      errors = JsonErrorCollector.missingProperty("selected", "selected", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // image_url was present, possibly as null, so its value is passed explicitly.
    if (mask0 == -3) {
      return ToggleEquipmentItemSettings(
          slug = slug!!,
          imageUrl = imageUrl,
          text = text!!,
          selected = selected!!
      )
    }
    // image_url was absent, so imageUrl takes the constructor default; the !! cannot fail, because
    // any null or missing field already threw above.
    return ToggleEquipmentItemSettings(
        slug = slug!!,
        text = text!!,
        selected = selected!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ToggleEquipmentItemSettings?) {
    if (`value` == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are always written in this fixed order, and the image_url name is always written,
    // whatever its value.
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, `value`.slug)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, `value`.imageUrl)
    writer.name("text")
    stringAdapter.toJson(writer, `value`.text)
    writer.name("selected")
    booleanAdapter.toJson(writer, `value`.selected)
    writer.endObject()
  }

  /**
   * 61 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ToggleEquipmentItemSettings").append(')')
    }
}
