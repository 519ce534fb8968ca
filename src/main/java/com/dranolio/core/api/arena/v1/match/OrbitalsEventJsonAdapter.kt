/*
 * Converts an OrbitalsEvent to and from a JSON object with two required keys. fromJson reads an
 * Int and an EventType, notes nulls and absences in one message set, and throws once after the
 * object is closed. toJson writes both keys and refuses a null event.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrbitalsEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrbitalsEvent>() {
  /**
   * Index 0 is the elapsed time and index 1 the event type; the when branches in fromJson rely on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elapsed_time_in_ms",
      "event_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "elapsedTimeInMs")

  /**
   * How a JSON value maps to an EventType constant is left to the adapter Moshi supplies for that
   * type.
   */
  private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter<EventType>(EventType::class.java,
      emptySet(), "eventType")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OrbitalsEvent").append(')') }

  public override fun fromJson(reader: JsonReader): OrbitalsEvent {
    var elapsedTimeInMs: Int? = null
    var eventType: EventType? = null
    // A flag is set when its key carried null, which keeps the final check from also reporting
    // that key as missing.
    var elapsed_time_in_ms_set = false
    var event_type_set = false
    var selectedName: Set<String> = emptySet<String>()
    reader.beginObject()
    // Null values are recorded as errors and reported together once the object has been read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The Int adapter reads through the reader's integer parsing, so a value such as 1.5
          // throws here rather than being added to the message set.
          val read = intAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("elapsedTimeInMs", "elapsed_time_in_ms", reader, selectedName)
            elapsed_time_in_ms_set = true
          } else {
            elapsedTimeInMs = read
          }
        }
        1 -> {
          val read = eventTypeAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("eventType", "event_type", reader, selectedName)
            event_type_set = true
          } else {
            eventType = read
          }
        }
      }
    }
    reader.endObject()
    var result: Set<String> = selectedName
    // An event that has only "event_type" reaches this check with no flag set and a null time, so
    // the time is reported as missing.
    if (!elapsed_time_in_ms_set && elapsedTimeInMs == null) {
      result = JsonErrorCollector.missingProperty("elapsedTimeInMs", "elapsed_time_in_ms", reader, result)
    }
    if (!event_type_set && eventType == null) {
      result = JsonErrorCollector.missingProperty("eventType", "event_type", reader, result)
    }
    if (result.isNotEmpty()) {
      // Both problems, if present, are reported together in one exception, one message per line.
      throw JsonDataException(result.joinToString(separator = "\n"))
    }
    // The assertions rely on the throw above having fired for any property that is still null.
    return OrbitalsEvent(
        elapsedTimeInMs = elapsedTimeInMs!!,
        eventType = eventType!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: OrbitalsEvent?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output keys match the names in options, so what toJson writes can be read back by
    // fromJson.
    writer.beginObject()
    writer.name("elapsed_time_in_ms")
    intAdapter.toJson(writer, value.elapsedTimeInMs)
    writer.name("event_type")
    eventTypeAdapter.toJson(writer, value.eventType)
    writer.endObject()
  }
}
