/*
 * Turns a JSON object with title and items keys into a SocialGroupsSection and writes one back in
 * that same key order. Each key read is checked for an explicit null, and each absent key is noted
 * after the object ends. The messages build up in one set and are thrown together as a single
 * JsonDataException, so one call reports every bad field. Construction happens only when that set
 * is empty.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SocialGroupsSectionJsonAdapter(
  moshi: Moshi,
): JsonAdapter<SocialGroupsSection>() {
  /**
   * selectName maps title to 0 and items to 1. Keys can come in any order, and repeated keys
   * overwrite the earlier value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  private val listOfNullableEAdapter: JsonAdapter<List<SocialGroupItem?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SocialGroupItem::class.java),
      setOf(), "items")

  public override fun fromJson(reader: JsonReader): SocialGroupsSection {
    // Bit 0b1 marks an explicit null title and 0b10 marks an explicit null items, so the same
    // field is never reported as both null and missing.
    var _flag_0: Int = 0
    var title: String? = null
    var items: List<SocialGroupItem?>? = null
    var _unknownNullE: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            _unknownNullE = JsonErrorCollector.unexpectedNull("title", "title", reader,
                _unknownNullE)
            _flag_0 = _flag_0 or 0b1
          }
        }
        1 -> {
          items = listOfNullableEAdapter.fromJson(reader)
          if (items == null) {
            _unknownNullE = JsonErrorCollector.unexpectedNull("items", "items", reader,
                _unknownNullE)
            _flag_0 = _flag_0 or 0b10
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched key was not consumed by selectName, so the name must be skipped before
          // the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (title == null && _flag_0 and 0b1 == 0) {
      _unknownNullE = JsonErrorCollector.missingProperty("title", "title", reader,
          _unknownNullE)
    }
    // Example: {"title": null} sets 0b1 and leaves 0b10 clear, so title gets only a null message
    // and items gets a missing message.
    if (items == null && _flag_0 and 0b10 == 0) {
      _unknownNullE = JsonErrorCollector.missingProperty("items", "items", reader,
          _unknownNullE)
    }
    if (_unknownNullE.isNotEmpty()) {
      throw JsonDataException(_unknownNullE.joinToString("\n"))
    }
    return SocialGroupsSection(
        title = title!!,
        items = items!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: SocialGroupsSection?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The toJson null check above means only a non-null section reaches this point. Both keys are
    // always written, even when items is empty.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SocialGroupsSection").append(')') }
}
