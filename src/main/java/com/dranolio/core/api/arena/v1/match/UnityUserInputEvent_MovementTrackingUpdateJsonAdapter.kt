/*
 * Reads and writes the MovementTrackingUpdate case of UnityUserInputEvent as a JSON object with a
 * single "payload" key. The nested value goes through a MovementTrackingUpdatePayload adapter
 * obtained from Moshi in both directions. fromJson skips unknown keys and records each null or
 * absent payload in an error set. That set is raised as one JsonDataException after endObject, and
 * only then is the event built.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnityUserInputEvent_MovementTrackingUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnityUserInputEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val movementTrackingUpdatePayloadAdapter: JsonAdapter<MovementTrackingUpdatePayload> =
      moshi.adapter<MovementTrackingUpdatePayload>(MovementTrackingUpdatePayload::class.java,
      emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): UnityUserInputEvent {
    var payload: MovementTrackingUpdatePayload? = null
    var payload_set = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // payload
          val _v = movementTrackingUpdatePayloadAdapter.fromJson(reader)
          // Setting payload_set even on null keeps a null value from also being reported as a
          // missing key.
          if (_v == null) {
            errors = JsonErrorCollector.unexpectedNull("payload", "payload", reader, errors)
            payload_set = true
          } else {
            // If "payload" appears twice, the later value overwrites the earlier one.
            payload = _v
            payload_set = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name must be consumed before its value can be skipped; otherwise the
          // reader would be out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!payload_set) {
      errors = JsonErrorCollector.missingProperty("payload", "payload", reader, errors)
    }
    // Example: {} leaves payload_set false, so missingProperty adds an entry and this throws; a
    // valid payload leaves errors empty, so the !! below only ever sees a value.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return UnityUserInputEvent.MovementTrackingUpdate(
        payload = payload!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnityUserInputEvent?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Transform the input class to its fields
    value_ as UnityUserInputEvent.MovementTrackingUpdate
    writer.beginObject()
    writer.name("payload")
    movementTrackingUpdatePayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("UnityUserInputEvent.MovementTrackingUpdate")
      append(')')
    }
}
