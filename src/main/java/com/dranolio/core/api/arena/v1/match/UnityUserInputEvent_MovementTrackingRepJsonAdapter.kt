/*
 * Converts the MovementTrackingRep case of UnityUserInputEvent to and from a JSON object whose
 * only recognised key is "payload". fromJson walks the object and hands the nested value to a
 * MovementTrackingRepPayload adapter taken from the Moshi instance. It collects null and
 * missing-key problems into one set and throws them together once the object is closed. toJson
 * writes the same single key through that same nested adapter.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnityUserInputEvent_MovementTrackingRepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnityUserInputEvent>() {
  /**
   * Index 0 stands for "payload"; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val movementTrackingRepPayloadAdapter: JsonAdapter<MovementTrackingRepPayload> =
      moshi.adapter<MovementTrackingRepPayload>(MovementTrackingRepPayload::class.java, emptySet(),
      "payload")

  public override fun fromJson(reader: JsonReader): UnityUserInputEvent {
    var payload: MovementTrackingRepPayload? = null
    var payload_set = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // payload
          val _v = movementTrackingRepPayloadAdapter.fromJson(reader)
          // A JSON null still marks the key as seen, so the missing-property check below stays
          // quiet and {"payload":null} reports only the null error.
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("payload", "payload", reader, errors)
            payload_set = true
          } else {
            payload = _v
            payload_set = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its value must be
          // skipped to keep the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!payload_set) {
      errors = JsonErrorCollector.missingProperty("payload", "payload", reader, errors)
    }
    // Errors are checked only after endObject, so every problem in the object arrives in one
    // JsonDataException with messages joined by newlines; the !! below relies on a null or absent
    // payload having added to errors.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return UnityUserInputEvent.MovementTrackingRep(
        payload = payload!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnityUserInputEvent?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Transform the input class to its fields
    value_ as UnityUserInputEvent.MovementTrackingRep
    writer.beginObject()
    writer.name("payload")
    movementTrackingRepPayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("UnityUserInputEvent.MovementTrackingRep")
      append(')')
    }
}
