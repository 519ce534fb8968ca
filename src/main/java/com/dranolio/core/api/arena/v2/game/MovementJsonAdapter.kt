/*
 * Converts Movement to and from JSON. One string adapter, obtained from Moshi at construction,
 * serves all four fields. fromJson matches each key against a four-name table and either stores
 * the string or records why it is unusable; after the object closes it adds a message for every
 * absent field. Any message aborts with a single JsonDataException; otherwise the Movement is
 * built. toJson writes the same four keys in table order.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class MovementJsonAdapter public constructor(
  moshi: Moshi,
) : JsonAdapter<Movement>() {
  /**
   * Indices 0 to 3 follow this order and select the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "thumbnail_url",
      "instruction_video_url")

  /**
   * The "slug" argument is the name passed for error messages; the same adapter reads every field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  override fun toString(): String = "GeneratedJsonAdapter(Movement)"

  override fun fromJson(reader: JsonReader): Movement {
    // Errors are collected and reported together after the whole object was read.
    var result: Set<String> = emptySet()
    var slug: String? = null
    var title: String? = null
    var thumbnailUrl: String? = null
    var instructionVideoUrl: String? = null
    // Each flag marks an explicit JSON null, so that field is reported as an unexpected null
    // rather than also as missing.
    var slugWasNull = false
    var titleWasNull = false
    var thumbnailUrlWasNull = false
    var instructionVideoUrlWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          // A null slug does not stop the loop; reading continues so later fields can add their
          // own messages.
          if (_value == null) {
              result += Util.unexpectedNull("slug", "slug", reader).message.orEmpty()
              slugWasNull = true
          } else {
              slug = _value
          }
        }
        1 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("title", "title", reader).message.orEmpty()
              titleWasNull = true
          } else {
              title = _value
          }
        }
        2 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("thumbnailUrl", "thumbnail_url", reader).message.orEmpty()
              thumbnailUrlWasNull = true
          } else {
              thumbnailUrl = _value
          }
        }
        3 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
              result += Util.unexpectedNull("instructionVideoUrl", "instruction_video_url",
                  reader).message.orEmpty()
              instructionVideoUrlWasNull = true
          } else {
              instructionVideoUrl = _value
          }
        }
      }
    }
    reader.endObject()
    // For example, an object holding only slug and title leaves thumbnailUrl and
    // instructionVideoUrl null with flags false, adding two missing-property messages.
    if (!slugWasNull && slug == null) {
      result += Util.missingProperty("slug", "slug", reader).message.orEmpty()
    }
    if (!titleWasNull && title == null) {
      result += Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (!thumbnailUrlWasNull && thumbnailUrl == null) {
      result += Util.missingProperty("thumbnailUrl", "thumbnail_url", reader).message.orEmpty()
    }
    if (!instructionVideoUrlWasNull && instructionVideoUrl == null) {
      result += Util.missingProperty("instructionVideoUrl", "instruction_video_url",
          reader).message.orEmpty()
    }
    // result is a set, so identical messages appear once; the rest join with newlines.
    if (result.size != 0) {
      throw JsonDataException(result.joinToString("\n"))
    }
    // Only reached when no message was recorded, which means all four locals are non-null.
    return Movement(
        slug = slug!!,
        title = title!!,
        thumbnailUrl = thumbnailUrl!!,
        instructionVideoUrl = instructionVideoUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Movement?) {
    // Null input throws instead of writing JSON null; use nullSafe() to allow it.
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail_url")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("instruction_video_url")
    stringAdapter.toJson(writer, value.instructionVideoUrl)
    writer.endObject()
  }
}
