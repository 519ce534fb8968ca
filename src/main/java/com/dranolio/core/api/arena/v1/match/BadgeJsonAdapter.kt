/*
 * Converts Badge to and from a JSON object with four required string fields, and one String
 * adapter serves all of them. fromJson walks the keys once, storing each value or noting an
 * explicit null, and skips keys it does not know. It then checks for absent fields and throws a
 * single JsonDataException if any field was null or absent. toJson writes the four keys in a fixed
 * order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Badge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_name",
      "description", "animation_url", "image_url")

  /**
   * Shared by all four fields, since each is a plain String; the name passed is "categoryName"
   * even though the other three fields use this adapter too.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  override fun fromJson(reader: JsonReader): Badge {
    var errors: Set<String> = emptySet()
    var categoryName: String? = null

    // Each *Null flag records a key that was present with JSON null, which keeps the later absence
    // check from reporting that field a second time.
    var categoryNameNull: Boolean = false

    var description: String? = null

    var descriptionNull: Boolean = false

    var animationUrl: String? = null

    var animationUrlNull: Boolean = false

    var imageUrl: String? = null

    var imageUrlNull: Boolean = false



    reader.beginObject()

    while (reader.hasNext()) {
      // Branch numbers follow the names in options: 0 is category_name, 1 is description, 2 is
      // animation_url and 3 is image_url. A key seen twice keeps its last non-null value.
      when (reader.selectName(this.options)) {
        0 -> {
             val value = this.stringAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("categoryName", "category_name",
                  reader, errors)
              categoryNameNull = true
            }
            else {
              categoryName = value
            }
        }
        1 -> {
             val value = this.stringAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
              descriptionNull = true
            }
            else {
              description = value
            }
        }
        2 -> {
             val value = this.stringAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("animationUrl", "animation_url",
                  reader, errors)
              animationUrlNull = true
            }
            else {
              animationUrl = value
            }
        }
        3 -> {
             val value = this.stringAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
              imageUrlNull = true
            }
            else {
              imageUrl = value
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
    // Example: {"category_name": "x", "description": null} yields one null message for description
    // plus missing messages for animation_url and image_url, and all three are thrown together
    // below.
    if (categoryName == null && !categoryNameNull) {
      errors = JsonErrorCollector.missingProperty("categoryName", "category_name", reader, errors)
    }
    if (description == null && !descriptionNull) {
      errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
    }
    if (animationUrl == null && !animationUrlNull) {
      errors = JsonErrorCollector.missingProperty("animationUrl", "animation_url", reader, errors)
    }
    if (imageUrl == null && !imageUrlNull) {
      errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The casts assume every null or absent field left an entry in errors above.
    return Badge(
        categoryName = categoryName as String,
        description = description as String,
        animationUrl = animationUrl as String,
        imageUrl = imageUrl as String)
  }

  override fun toJson(writer: JsonWriter, value: Badge?) {
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    // All four keys are always written, even when a string is empty.
    writer.beginObject()
    writer.name("category_name")
    this.stringAdapter.toJson(writer, value.categoryName)

    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)

    writer.name("animation_url")
    this.stringAdapter.toJson(writer, value.animationUrl)

    writer.name("image_url")
    this.stringAdapter.toJson(writer, value.imageUrl)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Badge)"
}
