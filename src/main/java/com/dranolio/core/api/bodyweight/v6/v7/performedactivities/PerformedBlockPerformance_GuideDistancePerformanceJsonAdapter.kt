/*
 * Converts a GuideDistancePerformance to and from a JSON object with snake_case keys. Reading
 * walks the object once, matches each key against a fixed option table and parses its value with a
 * delegate adapter for its type. Required values are checked after the object closes, and every
 * problem found is thrown together. Optional keys that were present are tracked in a bitmask that
 * chooses between the plain constructor and the constructor that fills in defaults.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlockPerformance_GuideDistancePerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformedBlockPerformance.GuideDistancePerformance>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so a
   * change to this order must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time",
      "performed_repetitions", "performed_distance", "movement_slug", "assigned_weights",
      "performed_weights", "gps_data")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  /**
   * One delegate serves every property of its type, so intAdapter reads both performed_repetitions
   * and performed_distance.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "performedRepetitions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "movementSlug")

  private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
      moshi.adapter(PerformedWeights::class.java, emptySet(), "assignedWeights")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gpsData")

  public override fun fromJson(reader: JsonReader): PerformedBlockPerformance.GuideDistancePerformance {
    // Errors accumulate in a set, so one bad object reports every missing or null required
    // property at once instead of only the first.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var performedTime: Int? = null
    var performedRepetitions: Int? = null
    var performedDistance: Int? = null
    var movementSlug: String? = null
    var assignedWeights: PerformedWeights? = null
    var performedWeights: PerformedWeights? = null
    var gpsData: String? = null
    // These flags record that a required key appeared with a null value that was already reported,
    // so the missing-property checks below do not report it a second time.
    var performedRepetitions_set = false
    var performedDistance_set = false
    var movementSlug_set = false
    // Each optional property that was read clears its bit in the mask.
    var mask = -1
    while (reader.hasNext()) {
      // A "type" key left in the object by the polymorphic adapter is not in the options, so it
      // lands in the -1 branch along with any other unknown key.
      when (reader.selectName(options)) {
        0 -> {
          performedTime = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears bit 0, so performedTime becomes null rather than
          // its declared default.
          mask = mask and 1.inv()
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("performedRepetitions",
                "performed_repetitions", reader, errors)
            performedRepetitions_set = true
          } else {
            performedRepetitions = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("performedDistance",
                "performed_distance", reader, errors)
            performedDistance_set = true
          } else {
            performedDistance = value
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
          // Bits 0, 4, 5 and 6 match the constructor positions of the four optional parameters,
          // and bits 1 to 3 belong to required parameters and are never cleared.
          mask = mask and 0x10.inv()
        }
        5 -> {
          performedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          gpsData = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check only triggers when the key never appeared, because a present null sets the flag
    // and a present value fills the variable.
    if (!performedRepetitions_set && performedRepetitions == null) {
      errors = JsonErrorCollector.missingProperty("performedRepetitions",
          "performed_repetitions", reader, errors)
    }
    if (!performedDistance_set && performedDistance == null) {
      errors = JsonErrorCollector.missingProperty("performedDistance", "performed_distance",
          reader, errors)
    }
    if (!movementSlug_set && movementSlug == null) {
      errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader,
          errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -114 is -1 with bits 0x71 (113) cleared, which means all four optional keys were present and
    // the plain constructor gets every argument. If gps_data alone is absent, the mask is -50 and
    // bit 0x40 stays set, so the reflective call gives gpsData its default. The !! operators
    // cannot fail here because a missing or null required value has already thrown.
    return if (mask == -114) {
      PerformedBlockPerformance.GuideDistancePerformance(performedTime = performedTime,
          performedRepetitions = performedRepetitions!!, performedDistance = performedDistance!!,
          movementSlug = movementSlug!!, assignedWeights = assignedWeights, performedWeights =
          performedWeights, gpsData = gpsData)
    } else {
      // Missing optional properties take the constructor's default values.
      PerformedBlockPerformance.GuideDistancePerformance::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, PerformedWeights::class.java, PerformedWeights::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .newInstance(performedTime, performedRepetitions!!, performedDistance!!, movementSlug!!,
              assignedWeights, performedWeights, gpsData, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      `value`: PerformedBlockPerformance.GuideDistancePerformance?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the optional ones, in option-table order, although reading
    // does not depend on that order.
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, `value`.performedTime)
    writer.name("performed_repetitions")
    intAdapter.toJson(writer, `value`.performedRepetitions)
    writer.name("performed_distance")
    intAdapter.toJson(writer, `value`.performedDistance)
    writer.name("movement_slug")
    stringAdapter.toJson(writer, `value`.movementSlug)
    writer.name("assigned_weights")
    nullablePerformedWeightsAdapter.toJson(writer, `value`.assignedWeights)
    writer.name("performed_weights")
    nullablePerformedWeightsAdapter.toJson(writer, `value`.performedWeights)
    writer.name("gps_data")
    nullableStringAdapter.toJson(writer, `value`.gpsData)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(PerformedBlockPerformance.GuideDistancePerformance)"
}
