/*
 * Converts InstructionVideo to and from a JSON object whose five snake_case keys map to camelCase
 * properties. fromJson scans the object once, sends each known key's value through one shared
 * String adapter, and tracks each property as found, explicitly null or absent. After the closing
 * brace, every absent key is reported, and if any null or absence was recorded, all the messages
 * go into one JsonDataException. toJson writes the five keys in the same order that options lists
 * them.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstructionVideoJsonAdapter(moshi: Moshi) : JsonAdapter<InstructionVideo>() {
  /**
   * The indexes 0 to 4 in the when below follow this order; reordering the names here without
   * renumbering the branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("movement_slug", "title", "preview_picture_url",
      "picture_url", "video_url")

  /**
   * One adapter serves all five fields because each one is a String; the property name passed here
   * is only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "movementSlug")

  override fun toString(): String = "GeneratedJsonAdapter(InstructionVideo)"

  override fun fromJson(reader: JsonReader): InstructionVideo {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var movementSlug: String? = null
    var movementSlugWasNull = false
    var title: String? = null
    var titleWasNull = false
    var previewPictureUrl: String? = null
    var previewPictureUrlWasNull = false
    var pictureUrl: String? = null
    var pictureUrlWasNull = false
    var videoUrl: String? = null
    var videoUrlWasNull = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val parsed = nullableStringAdapter.fromJson(reader)
          if (parsed == null) {
            // records an unexpected null value
            errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader, errors)
            movementSlugWasNull = true
          } else {
            movementSlug = parsed
          }
        }
        1 -> {
          val parsed = nullableStringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleWasNull = true
          } else {
            title = parsed
          }
        }
        2 -> {
          val parsed = nullableStringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = JsonErrorCollector.unexpectedNull("previewPictureUrl", "preview_picture_url", reader, errors)
            previewPictureUrlWasNull = true
          } else {
            previewPictureUrl = parsed
          }
        }
        3 -> {
          val parsed = nullableStringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, errors)
            pictureUrlWasNull = true
          } else {
            pictureUrl = parsed
          }
        }
        4 -> {
          val parsed = nullableStringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = JsonErrorCollector.unexpectedNull("videoUrl", "video_url", reader, errors)
            videoUrlWasNull = true
          } else {
            videoUrl = parsed
          }
        }
        -1 -> {
          // An unlisted key is skipped together with its whole value, including any nested object
          // or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before any error is thrown; the missing-key checks
    // below still run for an empty object, which reports all five keys.
    reader.endObject()
    if (!movementSlugWasNull && movementSlug == null) {
      // records a missing property
      errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader, errors)
    }
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!previewPictureUrlWasNull && previewPictureUrl == null) {
      errors = JsonErrorCollector.missingProperty("previewPictureUrl", "preview_picture_url", reader, errors)
    }
    if (!pictureUrlWasNull && pictureUrl == null) {
      errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, errors)
    }
    if (!videoUrlWasNull && videoUrl == null) {
      errors = JsonErrorCollector.missingProperty("videoUrl", "video_url", reader, errors)
    }
    // For example, an object with only title, video_url and a null movement_slug gives one
    // unexpected-null message and two missing-key messages, one per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Each !! here relies on the error check above, which has thrown for any field that is still
    // null.
    return InstructionVideo(
      movementSlug = movementSlug!!,
      title = title!!,
      previewPictureUrl = previewPictureUrl!!,
      pictureUrl = pictureUrl!!,
      videoUrl = videoUrl!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: InstructionVideo?) {
    if (value == null) {
      // A null value throws here instead of being written as JSON null; Moshi's nullSafe() wrapper
      // handles null before this method is called.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("movement_slug")
    nullableStringAdapter.toJson(writer, value.movementSlug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("preview_picture_url")
    nullableStringAdapter.toJson(writer, value.previewPictureUrl)
    writer.name("picture_url")
    nullableStringAdapter.toJson(writer, value.pictureUrl)
    writer.name("video_url")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.endObject()
  }
}
