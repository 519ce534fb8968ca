/*
 * Converts SkillPathItem to and from a JSON object with four required strings and an optional
 * blocked_state. fromJson accepts keys in any order. It records nulls and absences of the required
 * strings in one error set, which is thrown as a single JsonDataException. A bitmask notes whether
 * blocked_state appeared, and that mask picks the constructor. When blocked_state is present, the
 * value read is passed even if it is null. Otherwise the four-argument call leaves the data class
 * default in place. toJson writes all five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class SkillPathItemJsonAdapter(moshi: Moshi) : JsonAdapter<SkillPathItem>() {

  /**
   * Positions 0 to 4 in this list are the branch numbers used in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "slug",
      "image_url",
      "title",
      "subtitle",
      "blocked_state"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * The adapter's type allows null, so a JSON null for blocked_state is stored rather than
   * reported as an error.
   */
  private val nullableBlockedStateAdapter: JsonAdapter<BlockedState?> =
      moshi.adapter(BlockedState::class.java, emptySet(), "blockedState")

  override fun fromJson(reader: JsonReader): SkillPathItem {
    var errors: Set<String> = emptySet()
    var slug: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var blockedState: BlockedState? = null
    // Set when a property was present but null, so it is not reported again as absent.
    var slugIsMissing: Boolean = false
    var imageUrlIsMissing: Boolean = false
    var titleIsMissing: Boolean = false
    var subtitleIsMissing: Boolean = false
    // Bit 0x10 is cleared once blocked_state was read, so its default is not applied.
    var mask0 = -1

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
            errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
            slugIsMissing = true
          } else {
            slug = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
            imageUrlIsMissing = true
          } else {
            imageUrl = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            titleIsMissing = true
          } else {
            title = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
            subtitleIsMissing = true
          } else {
            subtitle = value
          }
        }
        4 -> {
          // Unlike the string branches, there is no null check here, because blockedState is
          // optional.
          blockedState = nullableBlockedStateAdapter.fromJson(reader)
          // Clearing bit 0x10 turns mask0 from -1 into -17.
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // The presence checks run after the loop, and a key already flagged as null is not reported
    // twice.
    if (!slugIsMissing && slug == null) {
      errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
    }
    if (!imageUrlIsMissing && imageUrl == null) {
      errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
    }
    if (!titleIsMissing && title == null) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (!subtitleIsMissing && subtitle == null) {
      errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -17 means exactly bit 0x10 was cleared, that is, blocked_state was present. For example,
    // {..., "blocked_state":null} takes this branch and passes null.
    return if (mask0 == -17) {
      SkillPathItem(
          slug!!, imageUrl!!, title!!, subtitle!!, blockedState)
    } else {
      // Leaving out the fifth argument lets the constructor apply its own default for
      // blockedState.
      SkillPathItem(
          slug!!, imageUrl!!, title!!, subtitle!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: SkillPathItem?) {
    // To write a nullable value, wrap this adapter with .nullSafe(). A bare null throws.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    // The key is written even when blockedState is null, so the output always carries five keys.
    writer.name("blocked_state")
    nullableBlockedStateAdapter.toJson(writer, value.blockedState)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SkillPathItem)"
}
