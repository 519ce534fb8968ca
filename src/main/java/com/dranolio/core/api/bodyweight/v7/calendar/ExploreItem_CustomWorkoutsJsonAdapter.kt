/*
 * Maps ExploreItem.CustomWorkouts to and from a JSON object with two required string fields, slug
 * and title. Reading consumes the whole object before checking for absent fields. It then throws
 * one JsonDataException built from every collected message joined by newlines. Writing emits both
 * fields in order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExploreItem_CustomWorkoutsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreItem.CustomWorkouts>() {
  /**
   * Indices 0 and 1 from selectName match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  public override fun fromJson(reader: JsonReader): ExploreItem.CustomWorkouts {
    var slug: String? = null
    var title: String? = null
    // Collector calls return the set to carry forward, so each result is reassigned.
    var errors: Set<String> = emptySet()
    // Set when a field held an explicit null, so it is not also reported as missing.
    var slugNull = false
    var titleNull = false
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

        -1 -> {
          // Other keys, including a type label left in place by the polymorphic parent adapter,
          // are ignored.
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
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Getting here requires an empty error set, which is what the two non-null casts depend on.
    return ExploreItem.CustomWorkouts(
      slug = slug as String,
      title = title as String,
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: ExploreItem.CustomWorkouts?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("ExploreItem.CustomWorkouts").append(')') }
}
