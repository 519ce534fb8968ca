/*
 * Converts CustomActivityListItem to and from a JSON object with string keys "slug" and "title",
 * both read and written through one shared string adapter. Reading tracks each field's value and
 * whether a null was seen, reports every absent or null field together after the object closes,
 * and builds the item only when there are none.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomActivityListItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomActivityListItem>() {
  /**
   * The index returned by selectName follows this order: 0 for "slug", 1 for "title", -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title")

  /**
   * One string adapter serves both fields, since both have the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  public override fun fromJson(reader: JsonReader): CustomActivityListItem {
    var missingProperty: Set<String> = emptySet()
    var slug: String? = null
    var slugSet = false
    var title: String? = null
    var titleSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // slug
          val _value = stringAdapter.fromJson(reader)
          // A null slug is recorded and marked as seen, so it is not reported a second time as
          // missing.
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperty)
            slugSet = true
          } else {
            slug = _value
          }
        }
        1 -> {
          // title
          val _value = stringAdapter.fromJson(reader)
          // A null title is handled the same way as a null slug.
          if (_value == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
            titleSet = true
          } else {
            title = _value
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

    // Both checks run before anything is thrown, so all problems appear in one exception.
    if (!slugSet && slug == null) {
      missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
    }
    if (!titleSet && title == null) {
      missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
    }

    if (missingProperty.isNotEmpty()) {
      // For {"slug": null}, the set holds an unexpected-null message for slug and a missing
      // message for title, joined by a newline.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    return CustomActivityListItem(
      slug = slug!!,
      title = title!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomActivityListItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in a fixed order, slug then title.
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CustomActivityListItem)"
}
