/*
 * Reads and writes Statistic as a JSON object with the required keys value, title and appearance.
 * One String adapter serves both value and title. fromJson collects every null or missing key into
 * one set of messages and throws a single JsonDataException listing them all, so a caller sees
 * every problem in an object at once. toJson rejects a null Statistic and writes the three keys in
 * a fixed order.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class StatisticJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Statistic>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("value", "title", "appearance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val appearanceAdapter: JsonAdapter<Appearance> = moshi.adapter(Appearance::class.java,
      emptySet(), "appearance")

  public override fun fromJson(reader: JsonReader): Statistic {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // Error messages below report this property as value_ and its JSON key as value.
    var value_: String? = null
    var title: String? = null
    var appearance: Appearance? = null
    // Each error flag marks a key that was present but null, so the missing-key checks after the
    // loop skip it and it is reported only once.
    var error_value_: Boolean = false
    var error_title: Boolean = false
    var error_appearance: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
            error_value_ = true
          }
          else {
            value_ = result
          }
        }
        1 -> {
          // Uses the same String adapter as value, so title follows the same null handling.
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
            error_title = true
          }
          else {
            title = result
          }
        }
        2 -> {
          val result = appearanceAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("appearance", "appearance", reader, errors)
            error_appearance = true
          }
          else {
            appearance = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"value": null, "title": "Wins"} ends with one unexpected-null message for value
    // and one missing-property message for appearance, joined by a newline in the thrown
    // exception.
    if (value_ == null && !error_value_) {
      errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
    }
    if (title == null && !error_title) {
      errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
    }
    if (appearance == null && !error_appearance) {
      errors = JsonErrorCollector.missingProperty("appearance", "appearance", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // No errors means all three locals were set, so the non-null assertions cannot fail here.
    return Statistic(
        `value` = value_!!,
        title = title!!,
        appearance = appearance!!)
  }

  public override fun toJson(writer: JsonWriter, value: Statistic?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.`value`)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("appearance")
    appearanceAdapter.toJson(writer, value.appearance)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Statistic").append(')')
  }
}
