/*
 * Reads and writes PictureUrls as a JSON object with four required string fields: max, large,
 * medium and small. fromJson walks the object once, matching each name through the options table
 * and decoding every value with the one shared String adapter. It then checks which fields never
 * appeared and throws a single JsonDataException that lists every problem found. toJson writes all
 * four fields in a fixed order under the same names it reads.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PictureUrlsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PictureUrls>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is max, 1 large, 2 medium and 3
   * small, so reordering these names would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max", "large", "medium",
      "small")

  /**
   * One String adapter serves all four fields; the "max" argument only labels it in lookup error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "max")

  public override fun fromJson(reader: JsonReader): PictureUrls {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var max: String? = null
    var large: String? = null
    var medium: String? = null
    var small: String? = null
    // Each flag records that its key was present but held JSON null, so the absence check after
    // endObject does not add a second message for that field.
    var maxNull: Boolean = false
    var largeNull: Boolean = false
    var mediumNull: Boolean = false
    var smallNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // A null followed later by a real value for the same key still fails, because the flag
            // stays true and this message stays in the set.
            errors = errors + Util.unexpectedNull("max", "max", reader).message
            maxNull = true
          } else {
            max = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("large", "large", reader).message
            largeNull = true
          } else {
            large = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("medium", "medium", reader).message
            mediumNull = true
          } else {
            medium = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("small", "small", reader).message
            smallNull = true
          } else {
            small = value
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
    // Example: {"max":"a","large":"b","medium":"c"} leaves small null with smallNull false, so
    // only the missing-small message is added and the exception carries that one line.
    if (!maxNull && max == null) {
      errors = errors + Util.missingProperty("max", "max", reader).message
    }
    if (!largeNull && large == null) {
      errors = errors + Util.missingProperty("large", "large", reader).message
    }
    if (!mediumNull && medium == null) {
      errors = errors + Util.missingProperty("medium", "medium", reader).message
    }
    if (!smallNull && small == null) {
      errors = errors + Util.missingProperty("small", "small", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! casts cannot fail here, because every null field added an error above and the throw
    // ran first.
    return PictureUrls(
        max = max!!,
        large = large!!,
        medium = medium!!,
        small = small!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PictureUrls?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    stringAdapter.toJson(writer, value.max)
    writer.name("large")
    stringAdapter.toJson(writer, value.large)
    writer.name("medium")
    stringAdapter.toJson(writer, value.medium)
    writer.name("small")
    stringAdapter.toJson(writer, value.small)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PictureUrls").append(')') }
}
