/*
 * Converts JSON objects to SkillPathItem and back for Moshi. fromJson reads the object once,
 * matching each key by index against options and holding values in locals. A null or missing
 * required string is recorded in an error set rather than stopping the read. Once the object has
 * been read, it either throws one JsonDataException listing every problem or picks a constructor
 * call based on whether blocked_state was seen.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector


import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SkillPathItemJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPathItem>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches:
   * 0 is slug and 4 is blocked_state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "image_url", "title", "subtitle", "blocked_state")

  /**
   * One adapter serves all four required string fields, and fromJson treats a null result from it
   * as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  private val nullableBlockedStateAdapter: JsonAdapter<BlockedState?> =
      moshi.adapter(BlockedState::class.java, emptySet(), "blockedState")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SkillPathItem").append(')')
      }

  public override fun fromJson(reader: JsonReader): SkillPathItem {
    // Each JsonErrorCollector call's result replaces this set, so a body with a null slug and a
    // missing title reports both.
    var errors: Set<String> = emptySet()
    var slug: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var blockedState: BlockedState? = null
    // Fields that were present but explicitly null, so they are not reported as missing too
    var slugWasNull = false
    var imageUrlWasNull = false
    var titleWasNull = false
    var subtitleWasNull = false
    // -1 has every bit set, meaning blocked_state has not been seen; its branch clears bit 4,
    // which gives -1 and 0x10.inv() = -17.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
            slugWasNull = true
          } else {
            slug = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
            imageUrlWasNull = true
          } else {
            imageUrl = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleWasNull = true
          } else {
            title = result
          }
        }
        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
            subtitleWasNull = true
          } else {
            subtitle = result
          }
        }
        4 -> {
          // Unlike the four strings, an explicit JSON null is accepted here and kept as null.
          blockedState = nullableBlockedStateAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object is read, because a key that never appeared
    // leaves its value null and its flag false.
    if (!slugWasNull && slug == null) {
      errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
    }
    if (!imageUrlWasNull && imageUrl == null) {
      errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
    }
    if (!titleWasNull && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleWasNull && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A blocked_state given as explicit null also reaches this branch. The casts hold because any
    // null required field has already thrown.
    if (mask0 == -17) {
      // All parameters with defaults are set, invoke the constructor directly
      return SkillPathItem(
          slug = slug as String,
          imageUrl = imageUrl as String,
          title = title as String,
          subtitle = subtitle as String,
          blockedState = blockedState
      )
    } else {
      // blocked_state was absent, so its default applies
      return SkillPathItem(
          slug = slug as String,
          imageUrl = imageUrl as String,
          title = title as String,
          subtitle = subtitle as String
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SkillPathItem?): Unit {
    // Writing null is refused here; wrapping the adapter with nullSafe handles it instead.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the same five keys that fromJson reads, in declaration order, and hands a null
    // blockedState to the nullable adapter.
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("blocked_state")
    nullableBlockedStateAdapter.toJson(writer, value.blockedState)
    writer.endObject()
  }
}
