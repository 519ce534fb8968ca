/*
 * Reads and writes StartTrainingCta as a JSON object with base_activity_slug and title. One string
 * adapter serves both fields. Reading loops over the keys, skips unknown ones, and records null or
 * missing fields in a message set. A non-empty set ends the read in one JsonDataException that
 * joins the messages with newlines. Writing always emits base_activity_slug first and then title.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StartTrainingCtaJsonAdapter(
  moshi: Moshi,
): JsonAdapter<StartTrainingCta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base_activity_slug", "title")

  /**
   * Reused for both string fields. The "baseActivitySlug" label passed here does not restrict it
   * to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "baseActivitySlug")

  public override fun fromJson(reader: JsonReader): StartTrainingCta {
    // Bits 0b1 and 0b10 record an explicit null for base_activity_slug and title, which stops a
    // duplicate missing-property report.
    var _flag_0: Int = 0
    var baseActivitySlug: String? = null
    var title: String? = null
    var _unknownNullE: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          baseActivitySlug = stringAdapter.fromJson(reader)
          if (baseActivitySlug == null) {
            _unknownNullE = JsonErrorCollector.unexpectedNull("baseActivitySlug",
                "base_activity_slug", reader, _unknownNullE)
            _flag_0 = _flag_0 or 0b1
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            _unknownNullE = JsonErrorCollector.unexpectedNull("title", "title", reader,
                _unknownNullE)
            _flag_0 = _flag_0 or 0b10
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the unconsumed unknown name and its value, so the next hasNext sees the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (baseActivitySlug == null && _flag_0 and 0b1 == 0) {
      _unknownNullE = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug",
          reader, _unknownNullE)
    }
    // With {"base_activity_slug": "x"} only title is absent and its bit is clear, so just one
    // missing message is added and the read then throws.
    if (title == null && _flag_0 and 0b10 == 0) {
      _unknownNullE = JsonErrorCollector.missingProperty("title", "title", reader,
          _unknownNullE)
    }
    if (_unknownNullE.isNotEmpty()) {
      throw JsonDataException(_unknownNullE.joinToString("\n"))
    }
    // The !! operators depend on the preceding checks having recorded any unset field.
    return StartTrainingCta(
        baseActivitySlug = baseActivitySlug!!,
        title = title!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: StartTrainingCta?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base_activity_slug")
    stringAdapter.toJson(writer, value.baseActivitySlug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StartTrainingCta").append(')') }
}
