/*
 * Converts PerformedBlockDiff to and from JSON objects with the keys "type" and "value", handing
 * each field to a Moshi adapter obtained once at construction. Reading walks the object's keys and
 * collects every problem into a set through JsonErrorCollector instead of stopping at the first
 * one. After the object is closed, it throws one JsonDataException that lists all of them. Writing
 * always emits both keys in a fixed order and rejects a null object.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PerformedBlockDiffJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PerformedBlockDiff>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("PerformedBlockDiff").append(')')
    }

  /**
   * The key order here sets the indices that selectName returns: 0 means "type", 1 means "value"
   * and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val comparisonDiffAdapter: JsonAdapter<ComparisonDiff> =
      moshi.adapter(ComparisonDiff::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  public override fun fromJson(reader: JsonReader): PerformedBlockDiff {
    var type: ComparisonDiff? = null
    var value: String? = null
    var missingProperty: Set<String> = emptySet()
    // These flags mark a key that appeared with a null value, so the missing-key check below does
    // not report that key a second time.
    var type_IsPresent: Boolean = false
    var value0_IsPresent: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val typeReaderValue = comparisonDiffAdapter.fromJson(reader)
          if (typeReaderValue != null) {
            type = typeReaderValue
          } else {
            missingProperty = JsonErrorCollector.unexpectedNull("type", "type", reader, missingProperty)
            type_IsPresent = true
          }
        }
        1 -> {
          val value0ReaderValue = stringAdapter.fromJson(reader)
          if (value0ReaderValue != null) {
            value = value0ReaderValue
          } else {
            missingProperty = JsonErrorCollector.unexpectedNull("value_", "value", reader, missingProperty)
            value0_IsPresent = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // All keys are consumed before any check, so one exception can list several problems, for
    // example both a null "type" and an absent "value".
    reader.endObject()

    // Check for null values of required properties that aren't present in the JSON
    if (type == null && !type_IsPresent) {
      missingProperty = JsonErrorCollector.missingProperty("type", "type", reader, missingProperty)
    }
    if (value == null && !value0_IsPresent) {
      missingProperty = JsonErrorCollector.missingProperty("value_", "value", reader, missingProperty)
    }

    // If at least one required property is missing or null, throw an exception
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    // The !! assertions cannot fail here, because an empty set means both fields were assigned
    // non-null values.
    return PerformedBlockDiff(
      type = type!!,
      value = value!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PerformedBlockDiff?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    comparisonDiffAdapter.toJson(writer, value.type)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
