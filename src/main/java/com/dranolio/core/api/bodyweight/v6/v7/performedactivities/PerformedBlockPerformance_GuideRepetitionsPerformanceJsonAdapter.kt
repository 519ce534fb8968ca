/*
 * Converts a GuideRepetitionsPerformance to and from a JSON object in which three required values
 * (both repetition counts and the movement slug) sit beside three optional ones. fromJson reads
 * keys in any order and skips unknown ones. It collects every null or missing required value into
 * one JsonDataException, then builds the object. A bitmask of the optional keys that were seen
 * decides whether the plain constructor or the defaults constructor is used. toJson writes all six
 * keys unconditionally.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlockPerformance_GuideRepetitionsPerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformedBlockPerformance.GuideRepetitionsPerformance>() {
  /**
   * The selectName result indexes this list, so index 2, "assigned_repetitions", is the third
   * branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time",
      "performed_repetitions", "assigned_repetitions", "movement_slug", "assigned_weights",
      "performed_weights")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "performedRepetitions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "movementSlug")

  private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
      moshi.adapter(PerformedWeights::class.java, emptySet(), "assignedWeights")

  public override fun fromJson(reader: JsonReader):
      PerformedBlockPerformance.GuideRepetitionsPerformance {
    // Problems are gathered rather than thrown at once, so the caller sees every missing and null
    // required field of the object in a single message.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var performedTime: Int? = null
    var performedRepetitions: Int? = null
    var assignedRepetitions: Int? = null
    var movementSlug: String? = null
    var assignedWeights: PerformedWeights? = null
    var performedWeights: PerformedWeights? = null
    var performedRepetitions_set = false
    var assignedRepetitions_set = false
    var movementSlug_set = false
    // Each optional property that was read clears its bit in the mask.
    var mask = -1
    // When a key repeats, the later value overwrites the earlier one, but an error recorded for an
    // earlier null stays in the set and still fails the parse.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          performedTime = nullableIntAdapter.fromJson(reader)
          // Bit 0 corresponds to constructor parameter 0, and it is cleared even when the JSON
          // value is null, so an explicit null beats the declared default.
          mask = mask and 1.inv()
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("performedRepetitions",
                "performed_repetitions", reader, errors)
            // Setting the flag keeps the later missing-property check from adding a second error
            // for the same key.
            performedRepetitions_set = true
          } else {
            performedRepetitions = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("assignedRepetitions",
                "assigned_repetitions", reader, errors)
            assignedRepetitions_set = true
          } else {
            assignedRepetitions = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader,
                errors)
            movementSlug_set = true
          } else {
            movementSlug = value
          }
        }
        4 -> {
          assignedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          // 0x10 and 0x20 are the bits for parameters 4 and 5, and bits 1 to 3 stay set because
          // those parameters are required and have no defaults.
          mask = mask and 0x10.inv()
        }
        5 -> {
          performedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run only after endObject, because a key can appear anywhere in the object.
    if (!performedRepetitions_set && performedRepetitions == null) {
      errors = JsonErrorCollector.missingProperty("performedRepetitions",
          "performed_repetitions", reader, errors)
    }
    if (!assignedRepetitions_set && assignedRepetitions == null) {
      errors = JsonErrorCollector.missingProperty("assignedRepetitions",
          "assigned_repetitions", reader, errors)
    }
    if (!movementSlug_set && movementSlug == null) {
      errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader,
          errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -50 is -1 with 0x31 (49) cleared, so all three optional keys were seen. If performed_time
    // alone is absent, the mask is -1 & ~0x30 = -49, bit 0 stays set, and the reflective
    // constructor substitutes performedTime's default. The !! operators are safe at this point
    // because any null required value already threw.
    return if (mask == -50) {
      PerformedBlockPerformance.GuideRepetitionsPerformance(performedTime = performedTime,
          performedRepetitions = performedRepetitions!!, assignedRepetitions = assignedRepetitions!!,
          movementSlug = movementSlug!!, assignedWeights = assignedWeights, performedWeights =
          performedWeights)
    } else {
      // Missing optional properties take the constructor's default values.
      PerformedBlockPerformance.GuideRepetitionsPerformance::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, PerformedWeights::class.java, PerformedWeights::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .newInstance(performedTime, performedRepetitions!!, assignedRepetitions!!, movementSlug!!,
              assignedWeights, performedWeights, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      `value`: PerformedBlockPerformance.GuideRepetitionsPerformance?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in option-table order, including the nullable ones.
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, `value`.performedTime)
    writer.name("performed_repetitions")
    intAdapter.toJson(writer, `value`.performedRepetitions)
    writer.name("assigned_repetitions")
    intAdapter.toJson(writer, `value`.assignedRepetitions)
    writer.name("movement_slug")
    stringAdapter.toJson(writer, `value`.movementSlug)
    writer.name("assigned_weights")
    nullablePerformedWeightsAdapter.toJson(writer, `value`.assignedWeights)
    writer.name("performed_weights")
    nullablePerformedWeightsAdapter.toJson(writer, `value`.performedWeights)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(PerformedBlockPerformance.GuideRepetitionsPerformance)"
}
