/*
 * Converts between PersonalProgress values and JSON objects with the keys days_completed and
 * days_passed, both of which must hold non-null ints. fromJson reads every key and keeps the last
 * non-null value for each field. It collects a message for each field that is null or absent, and
 * then throws one JsonDataException that lists them all before it builds the object. toJson
 * rejects a null value and writes both keys in a fixed order through the same int adapter.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PersonalProgressJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalProgress>() {
  /**
   * Each name's position in this list is the index that selectName returns below, so reordering
   * these names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "days_completed", 
      "days_passed"
  )

  /**
   * Both fields share this one adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "daysCompleted")

  public override fun fromJson(reader: JsonReader): PersonalProgress {
    var daysCompleted: Int? = null
    var daysPassed: Int? = null
    // true once a null value was reported for the field, so it is not reported as missing too
    var daysCompletedSet = false
    var daysPassedSet = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // Keys may arrive in any order; the loop stops at the object's closing brace, which endObject
    // then consumes.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value0 = intAdapter.fromJson(reader)
            if (value0 == null) {
              errors = JsonErrorCollector.unexpectedNull(
                  "daysCompleted", 
                  "days_completed", reader, errors)
              // Example: for {"days_completed":null,"days_completed":3}, the second pass stores 3,
              // but the error from the null stays in the set, so fromJson still throws.
              daysCompletedSet = true
            } else {
              daysCompleted = value0
            }
        }

        1 -> {
            val value1 = intAdapter.fromJson(reader)
            if (value1 == null) {
              errors = JsonErrorCollector.unexpectedNull(
                  "daysPassed", 
                  "days_passed", reader, errors)
              daysPassedSet = true
            } else {
              daysPassed = value1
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
    if (!daysCompletedSet && daysCompleted == null) {
      errors = JsonErrorCollector.missingProperty("daysCompleted",
          "days_completed", reader, errors)
    }
    if (!daysPassedSet && daysPassed == null) {
      errors = JsonErrorCollector.missingProperty("daysPassed", 
          "days_passed", reader, errors)
    }
    // Every problem is reported in one exception, one message per line, rather than failing on the
    // first.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // These !! assertions rely on every null or absent field having added an entry to errors
    // above.
    return PersonalProgress(
        daysCompleted = daysCompleted!!,
        daysPassed = daysPassed!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: PersonalProgress?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days_completed")
    intAdapter.toJson(writer, value.daysCompleted)
    writer.name("days_passed")
    intAdapter.toJson(writer, value.daysPassed)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PersonalProgress").append(')')
    }
}
