/*
 * Reads and writes ExerciseBlacklistItem as a JSON object of three required string fields.
 * fromJson skips unknown keys and lets a repeated key overwrite an earlier non-null value. It
 * gathers every null or absent field through JsonErrorCollector, so that one JsonDataException can
 * describe them all. The object is built only after that check passes. toJson writes slug, name
 * and image_url in that order and rejects a null item.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class ExerciseBlacklistItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExerciseBlacklistItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "slug",
      "name",
      "image_url"
  )

  /**
   * This single adapter reads all three fields, even though the label passed with it is slug.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  public override fun toString(): String = "GeneratedJsonAdapter(ExerciseBlacklistItem)"

  public override fun fromJson(reader: JsonReader): ExerciseBlacklistItem {
    var slug: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var _missingProperty: Set<String> = emptySet()
    // One flag per field, in options order; each marks a field already reported as an explicit
    // null, so the missing-property checks below skip it.
    var isInvalid0 = false
    var isInvalid1 = false
    var isInvalid2 = false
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
            isInvalid0 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, _missingProperty)
          } else {
            slug = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            isInvalid1 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("name", "name", reader, _missingProperty)
          } else {
            name = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            isInvalid2 = true
            _missingProperty = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, _missingProperty)
          } else {
            imageUrl = value
          }
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so an object holding only slug, for example, has both name
    // and image_url reported before the exception.
    if (slug == null && !isInvalid0) {
      _missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, _missingProperty)
    }
    if (name == null && !isInvalid1) {
      _missingProperty = JsonErrorCollector.missingProperty("name", "name", reader, _missingProperty)
    }
    if (imageUrl == null && !isInvalid2) {
      _missingProperty = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, _missingProperty)
    }
    if (!_missingProperty.isEmpty()) {
      val suppressed = _missingProperty.joinToString(separator = "\n")
      throw JsonDataException(suppressed)
    }
    // Reached only when the collected set is empty; the assertions assume that each still-null
    // field added an entry to it above.
    return ExerciseBlacklistItem(
        slug = slug!!,
        name = name!!,
        imageUrl = imageUrl!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ExerciseBlacklistItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
