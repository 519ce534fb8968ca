/*
 * Converts a GuideTimePerformance to and from JSON in which only movement_slug is required and the
 * time and two weight fields are optional. fromJson records each optional key it sees in a bitmask
 * and collects errors for a missing or null slug, then throws them or builds the object. A full
 * mask selects the plain constructor, and otherwise the reflective defaults constructor fills the
 * absent fields. toJson writes all four keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlockPerformance_GuideTimePerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformedBlockPerformance.GuideTimePerformance>() {
  /**
   * The branch numbers in fromJson are indexes into this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "movement_slug",
      "assigned_weights", "performed_weights")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "movementSlug")

  private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
      moshi.adapter(PerformedWeights::class.java, emptySet(), "assignedWeights")

  public override fun fromJson(reader: JsonReader):
      PerformedBlockPerformance.GuideTimePerformance {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var performedTime: Int? = null
    var movementSlug: String? = null
    var assignedWeights: PerformedWeights? = null
    var performedWeights: PerformedWeights? = null
    // The flag distinguishes a slug that was present as null, which is already reported, from a
    // slug that never appeared.
    var movementSlug_set = false
    // Each optional property that was read clears its bit in the mask.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          performedTime = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader,
                errors)
            movementSlug_set = true
          } else {
            movementSlug = value
          }
        }
        2 -> {
          assignedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          // Bits 4 and 8 are constructor positions 2 and 3, and bit 2 (position 1) belongs to the
          // required movementSlug, so it is never cleared.
          mask = mask and 4.inv()
        }
        3 -> {
          performedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reports the slug as missing only if its key never appeared at all.
    if (!movementSlug_set && movementSlug == null) {
      errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader,
          errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -14 is -1 with bits 1, 4 and 8 cleared, meaning all three optional keys were present. If
    // only performed_time appears, the mask is -2, so bits 4 and 8 stay set and both weight fields
    // take their declared defaults.
    return if (mask == -14) {
      PerformedBlockPerformance.GuideTimePerformance(performedTime = performedTime,
          movementSlug = movementSlug!!, assignedWeights = assignedWeights, performedWeights =
          performedWeights)
    } else {
      // Missing optional properties take the constructor's default values.
      PerformedBlockPerformance.GuideTimePerformance::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, PerformedWeights::class.java,
          PerformedWeights::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
          .newInstance(performedTime, movementSlug!!, assignedWeights, performedWeights, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      `value`: PerformedBlockPerformance.GuideTimePerformance?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, `value`.performedTime)
    writer.name("movement_slug")
    stringAdapter.toJson(writer, `value`.movementSlug)
    writer.name("assigned_weights")
    nullablePerformedWeightsAdapter.toJson(writer, `value`.assignedWeights)
    writer.name("performed_weights")
    nullablePerformedWeightsAdapter.toJson(writer, `value`.performedWeights)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(PerformedBlockPerformance.GuideTimePerformance)"
}
