/*
 * Converts between SocialGroupItem values and JSON objects whose five fields are all required and
 * non-null. fromJson matches each key against a fixed name table, reads the string fields through
 * one shared adapter and progress through a float adapter, and skips unknown keys. It records a
 * message for every field that is null or absent. Once the object closes, it throws a single
 * JsonDataException joining those messages if there are any, and otherwise builds the item. toJson
 * rejects a null value and writes the five keys in the same order.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class SocialGroupItemJsonAdapter(moshi: Moshi) : JsonAdapter<SocialGroupItem>() {
  /**
   * Each name's position is the index that selectName returns and that picks the matching when
   * branch: social_group_slug is 0 and progress is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "social_group_slug", 
      "image_url", 
      "title", 
      "subtitle", 
      "progress"
  )

  /**
   * Serves all four string fields; only progress uses a separate adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "socialGroupSlug")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "progress")

  public override fun fromJson(reader: JsonReader): SocialGroupItem {
    var socialGroupSlug: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var progress: Float? = null
    // true once a null value was reported for the field, so it is not reported as missing too
    var socialGroupSlugSet = false
    var imageUrlSet = false
    var titleSet = false
    var subtitleSet = false
    var progressSet = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // A key that appears twice is read twice: a later non-null value overwrites an earlier one,
    // but an error recorded for an earlier null stays.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value0 = stringAdapter.fromJson(reader)
            if (value0 == null) {
              errors = JsonErrorCollector.unexpectedNull(
                  "socialGroupSlug", 
                  "social_group_slug", reader, errors)
              socialGroupSlugSet = true
            } else {
              socialGroupSlug = value0
            }
        }

        1 -> {
            val value1 = stringAdapter.fromJson(reader)
            if (value1 == null) {
              errors = JsonErrorCollector.unexpectedNull("imageUrl",
                  "image_url", reader, errors)
              imageUrlSet = true
            } else {
              imageUrl = value1
            }
        }

        2 -> {
            val value2 = stringAdapter.fromJson(reader)
            if (value2 == null) {
              errors = JsonErrorCollector.unexpectedNull("title", "title",
                  reader, errors)
              titleSet = true
            } else {
              title = value2
            }
        }

        3 -> {
            val value3 = stringAdapter.fromJson(reader)
            if (value3 == null) {
              errors = JsonErrorCollector.unexpectedNull("subtitle",
                  "subtitle", reader, errors)
              subtitleSet = true
            } else {
              subtitle = value3
            }
        }

        4 -> {
            // A JSON number such as 0.75 becomes 0.75f here; a null is reported as an error and is
            // not treated as zero.
            val value4 = floatAdapter.fromJson(reader)
            if (value4 == null) {
              errors = JsonErrorCollector.unexpectedNull("progress",
                  "progress", reader, errors)
              progressSet = true
            } else {
              progress = value4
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
    if (!socialGroupSlugSet && socialGroupSlug == null) {
      errors = JsonErrorCollector.missingProperty("socialGroupSlug", "social_group_slug", reader, errors)
    }
    if (!imageUrlSet && imageUrl == null) {
      errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
    }
    if (!titleSet && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleSet && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (!progressSet && progress == null) {
      errors = JsonErrorCollector.missingProperty("progress", "progress", reader, errors)
    }
    // Example: {"social_group_slug":"a","image_url":"u","title":"t","subtitle":null} yields a null
    // message for subtitle and a missing message for progress, so the exception text has two
    // lines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // These !! assertions rely on every null or absent field having added an entry to errors,
    // which would have thrown above.
    return SocialGroupItem(
        socialGroupSlug = socialGroupSlug!!,
        imageUrl = imageUrl!!,
        title = title!!,
        subtitle = subtitle!!,
        progress = progress!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: SocialGroupItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options-table order regardless of the order in which they arrived on
    // input.
    writer.beginObject()
    writer.name("social_group_slug")
    stringAdapter.toJson(writer, value.socialGroupSlug)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("progress")
    floatAdapter.toJson(writer, value.progress)
    writer.endObject()
  }

  /**
   * The capacity argument only sizes the initial buffer; the result is
   * GeneratedJsonAdapter(SocialGroupItem).
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SocialGroupItem").append(')')
    }
}
