/*
 * Converts an UnguidedDistancePerformance to and from a JSON object with the keys performed_time,
 * performed_distance, movement_slug and gps_data, handing each value to an adapter obtained from
 * Moshi. fromJson reads the object in one pass. It keeps each recognised value, clears a bit in
 * mask0 for each optional key it sees, and collects problems with the two required keys instead of
 * throwing at the first one. Once the object is fully consumed, the collected problems are thrown
 * together. Otherwise the mask decides whether the plain constructor or a cached reflective
 * defaults constructor builds the result, and toJson writes all four keys back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.PerformedBlockPerformance.UnguidedDistancePerformance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class PerformedBlockPerformance_UnguidedDistancePerformanceJsonAdapter(moshi: Moshi) : JsonAdapter<UnguidedDistancePerformance>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "performed_distance", "movement_slug", "gps_data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "performedTime")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "performedDistance")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "movementSlug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gpsData")

  @Volatile
  private var constructorRef: Constructor<UnguidedDistancePerformance>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PerformedBlockPerformance.UnguidedDistancePerformance").append(')')
  }

  public override fun fromJson(reader: JsonReader): UnguidedDistancePerformance {
    var performedTime: Int? = null
    var performedDistance: Int? = null
    var movementSlug: String? = null
    var gpsData: String? = null
    var _errorRecorder: Set<String> = emptySet()
    // These flags record that a required key was present but null, so the missing-property checks
    // after the loop do not report the same key a second time.
    var performedDistance_set = false
    var movementSlug_set = false
    // One bit per optional property; a cleared bit means the property was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          performedTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val tmp = intAdapter.fromJson(reader)
          if (tmp == null) {
            // The collector returns the grown set, which replaces the old one. Reading then
            // continues, so every problem in the object ends up in a single exception.
            _errorRecorder = JsonErrorCollector.unexpectedNull("performedDistance",
                "performed_distance", reader, _errorRecorder)
            performedDistance_set = true
          } else {
            performedDistance = tmp
          }
        }
        2 -> {
          val tmp = stringAdapter.fromJson(reader)
          if (tmp == null) {
            _errorRecorder = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug",
                reader, _errorRecorder)
            movementSlug_set = true
          } else {
            movementSlug = tmp
          }
        }
        3 -> {
          gpsData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object has been read, so a required key that appears
    // after unknown keys still counts as present.
    if (!performedDistance_set && performedDistance == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("performedDistance",
          "performed_distance", reader, _errorRecorder)
    }
    if (!movementSlug_set && movementSlug == null) {
      _errorRecorder = JsonErrorCollector.missingProperty("movementSlug", "movement_slug",
          reader, _errorRecorder)
    }
    // Throwing here, before the !! uses below, turns any null or absent required value into one
    // JsonDataException that lists each problem on its own line.
    if (_errorRecorder.isNotEmpty()) {
      throw JsonDataException(_errorRecorder.joinToString(separator="\n"))
    }
    // -1 with bits 0x1 and 0x8 cleared is -10, which means performed_time and gps_data were both
    // present and no parameter needs its default.
    if (mask0 == -10) {
      return UnguidedDistancePerformance(
          performedTime = performedTime,
          performedDistance = performedDistance!!,
          movementSlug = movementSlug!!,
          gpsData = gpsData
          )
    }
    // Absent optional properties take their defaults through the synthetic defaults constructor.
    val localConstructor = constructorRef
        ?: UnguidedDistancePerformance::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.java, String::class.java, String::class.java, Int::class.java,
            DefaultConstructorMarker::class.java).also { constructorRef = it }
    // Each bit still set in mask0 tells the defaults constructor to use the declared default at
    // that parameter position. For example, with only performed_time present, mask0 is -2, bit 0x8
    // remains set and gpsData takes its default. The trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(performedTime, performedDistance!!, movementSlug, gpsData,
        mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: UnguidedDistancePerformance?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null pair actually appears in
    // the output depends on the writer's null handling.
    writer.beginObject()
    writer.name("performed_time")
    nullableIntAdapter.toJson(writer, value.performedTime)
    writer.name("performed_distance")
    intAdapter.toJson(writer, value.performedDistance)
    writer.name("movement_slug")
    stringAdapter.toJson(writer, value.movementSlug)
    writer.name("gps_data")
    nullableStringAdapter.toJson(writer, value.gpsData)
    writer.endObject()
  }
}
