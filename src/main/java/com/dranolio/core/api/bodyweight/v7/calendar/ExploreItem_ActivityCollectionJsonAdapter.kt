/*
 * Converts ExploreItem.ActivityCollection to and from a JSON object whose slug, title and dark
 * fields are all required. fromJson gathers every problem it finds, whether an explicit null or an
 * absent key, into one error set through JsonErrorCollector. It then throws a single
 * JsonDataException listing them, so one bad payload reports all its problems at once. toJson
 * writes the three fields in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExploreItem_ActivityCollectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreItem.ActivityCollection>() {
  /**
   * The order fixes the selectName indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "dark")

  /**
   * One String adapter serves both slug and title.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "dark")

  public override fun fromJson(reader: JsonReader): ExploreItem.ActivityCollection {
    var slug: String? = null
    var title: String? = null
    var dark: Boolean? = null
    // Each collector call returns the set to carry forward, so the result is reassigned every
    // time.
    var errors: Set<String> = emptySet()
    // Set when a field held an explicit null, so it is not also reported as missing.
    var slugNull = false
    var titleNull = false
    var darkNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          slug = stringAdapter.fromJson(reader)
          if (slug == null) {
            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
            slugNull = true
          }
        }

        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleNull = true
          }
        }

        2 -> {
          dark = booleanAdapter.fromJson(reader)
          if (dark == null) {
            errors = JsonErrorCollector.unexpectedNull("dark", "dark", reader, errors)
            darkNull = true
          }
        }

        -1 -> {
          // Keys other than these three, such as a polymorphic type label, are skipped along with
          // their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Report required fields that never appeared.
    if (!slugNull && slug == null) {
      errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
    }
    if (!titleNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!darkNull && dark == null) {
      errors = JsonErrorCollector.missingProperty("dark", "dark", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The casts rely on an empty error set meaning every field was read as non-null.
    return ExploreItem.ActivityCollection(
      slug = slug as String,
      title = title as String,
      dark = dark as Boolean,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ExploreItem.ActivityCollection?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("dark")
    booleanAdapter.toJson(writer, value.dark)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(").append("ExploreItem.ActivityCollection")
      .append(')') }
}
