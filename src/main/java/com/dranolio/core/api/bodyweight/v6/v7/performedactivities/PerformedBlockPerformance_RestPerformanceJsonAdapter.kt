/*
 * Converts a RestPerformance to and from a JSON object holding one required integer,
 * performed_time. fromJson skips unknown keys and reports a missing or null time as a
 * JsonDataException. Because the type has no optional properties, no mask or reflective
 * constructor is needed, and the plain constructor is always called.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PerformedBlockPerformance_RestPerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformedBlockPerformance.RestPerformance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("performed_time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "performedTime")

  public override fun fromJson(reader: JsonReader): PerformedBlockPerformance.RestPerformance {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var performedTime: Int? = null
    // The flag marks a time that was present but null, so that case is reported once as an
    // unexpected null and not again as missing.
    var performedTime_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader,
                errors)
            performedTime_set = true
          } else {
            performedTime = value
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
    // Only an absent key reaches this branch, since a present value either filled performedTime or
    // set the flag.
    if (!performedTime_set && performedTime == null) {
      errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader,
          errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because a null or missing time has already caused the throw above.
    return PerformedBlockPerformance.RestPerformance(performedTime = performedTime!!)
  }

  public override fun toJson(writer: JsonWriter, `value`: PerformedBlockPerformance.RestPerformance?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("performed_time")
    intAdapter.toJson(writer, `value`.performedTime)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(PerformedBlockPerformance.RestPerformance)"
}
