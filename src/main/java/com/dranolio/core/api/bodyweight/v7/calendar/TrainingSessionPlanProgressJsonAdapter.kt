/*
 * Converts TrainingSessionPlanProgress to and from a JSON object with three required numeric keys.
 * fromJson matches keys by their index in options and skips unknown ones. It gathers every
 * explicit null or missing key into one error set, thrown as a single JsonDataException after the
 * whole object is consumed. With no optional properties, no presence mask is needed and the
 * constructor is called positionally. toJson writes the keys in the same order as options.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrainingSessionPlanProgressJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainingSessionPlanProgress>() {

  /**
   * The index order here must match the when branches: 0 is percentage, 1 is completed_sessions, 2
   * is total_sessions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("percentage", "completed_sessions",
      "total_sessions")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "percentage")

  /**
   * A single int adapter serves both session counts.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "completedSessions")

  override fun fromJson(reader: JsonReader): TrainingSessionPlanProgress {
    var result0: Double? = null
    var result1: Int? = null
    var result2: Int? = null
    // Each flag marks its field as an explicit null, so that field is not also reported as
    // missing.
    var set0 = false
    var set1 = false
    var set2 = false

    var errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp = doubleAdapter.fromJson(reader)
          if (tmp == null) {
            set0 = true
            errors = JsonErrorCollector.unexpectedNull("percentage", "percentage", reader, errors)
          } else {
            result0 = tmp
          }
        }
        1 -> {
          // A repeated key overwrites the earlier value, since the slot is simply reassigned.
          val tmp = intAdapter.fromJson(reader)
          if (tmp == null) {
            set1 = true
            errors = JsonErrorCollector.unexpectedNull("completedSessions", "completed_sessions", reader, errors)
          } else {
            result1 = tmp
          }
        }
        2 -> {
          val tmp = intAdapter.fromJson(reader)
          if (tmp == null) {
            set2 = true
            errors = JsonErrorCollector.unexpectedNull("totalSessions", "total_sessions", reader, errors)
          } else {
            result2 = tmp
          }
        }
      }
    }
    reader.endObject()
    // Example: an object holding only completed_sessions leaves result0 and result2 null with set0
    // and set2 false. That adds two missing-property entries, and one exception reports both.
    if (result0 == null) {
      if (!set0) {
        errors = JsonErrorCollector.missingProperty("percentage", "percentage", reader, errors)
      }
    }
    if (result1 == null) {
      if (!set1) {
        errors = JsonErrorCollector.missingProperty("completedSessions", "completed_sessions", reader, errors)
      }
    }
    if (result2 == null) {
      if (!set2) {
        errors = JsonErrorCollector.missingProperty("totalSessions", "total_sessions", reader, errors)
      }
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // The casts depend on the checks above: reaching this point means every slot was filled.
    return TrainingSessionPlanProgress(
        result0 as Double,
        result1 as Int,
        result2 as Int
    )
  }

  override fun toJson(writer: JsonWriter, value: TrainingSessionPlanProgress?) {
    // Null must be handled by a nullSafe() wrapper before this adapter is called.
    if (value == null) {
      throw
          KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    doubleAdapter.toJson(writer, value.percentage)
    writer.name("completed_sessions")
    intAdapter.toJson(writer, value.completedSessions)
    writer.name("total_sessions")
    intAdapter.toJson(writer, value.totalSessions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionPlanProgress)"
}
