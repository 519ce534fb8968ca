/*
 * Converts AvailableValues to and from a JSON object with three required integer keys: min, max
 * and step. fromJson reads the keys in any order and skips unknown ones. It records every null or
 * missing key in one error set before it decides, so a single JsonDataException lists all problems
 * at once. toJson writes the three keys in a fixed order, using the same int adapter that reading
 * uses.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailableValuesJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableValues>() {
  /**
   * The index in this list is what selectName returns: 0 for min, 1 for max and 2 for step, or -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "step")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "min")

  override fun fromJson(reader: JsonReader): AvailableValues {
    // Problems are collected here and reported together after the object was read.
    var errors = emptySet<String>()
    var min: Int? = null
    var max: Int? = null
    var step: Int? = null
    // These flags are kept apart from the values so that a key given as null is reported once as
    // an unexpected null and not again as missing.
    var minWasNull = false
    var maxWasNull = false
    var stepWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("min", "min", reader, errors)
            minWasNull = true
          } else {
            min = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("max", "max", reader, errors)
            maxWasNull = true
          } else {
            max = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("step", "step", reader, errors)
            stepWasNull = true
          } else {
            step = value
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
    // Example: for {"min":1,"step":2}, max ends as null and maxWasNull as false, so only max is
    // reported missing.
    if (min == null && !minWasNull) {
      errors = JsonErrorCollector.missingProperty("min", "min", reader, errors)
    }
    if (max == null && !maxWasNull) {
      errors = JsonErrorCollector.missingProperty("max", "max", reader, errors)
    }
    if (step == null && !stepWasNull) {
      errors = JsonErrorCollector.missingProperty("step", "step", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This is reached only with an empty error set. That means each of the three values was read
    // as non-null, so none of the !! operators can fail.
    return AvailableValues(
        min = min!!,
        max = max!!,
        step = step!!
    )
  }

  override fun toJson(writer: JsonWriter, value: AvailableValues?) {
    // A null input is rejected here, not written as JSON null.
    value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value.min)
    writer.name("max")
    intAdapter.toJson(writer, value.max)
    writer.name("step")
    intAdapter.toJson(writer, value.step)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AvailableValues)"
}
