/*
 * Handles the SoundVolumeUpdate case of UnityUserInputEvent as a JSON object with one "payload"
 * key. A SoundVolumeUpdatePayload adapter from Moshi reads and writes the nested value. fromJson
 * tracks whether payload appeared and skips any other key. Null or absent payloads are collected
 * as errors and thrown as one JsonDataException after endObject; toJson mirrors the shape on
 * output.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnityUserInputEvent_SoundVolumeUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnityUserInputEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val soundVolumeUpdatePayloadAdapter: JsonAdapter<SoundVolumeUpdatePayload> =
      moshi.adapter<SoundVolumeUpdatePayload>(SoundVolumeUpdatePayload::class.java, emptySet(),
      "payload")

  public override fun fromJson(reader: JsonReader): UnityUserInputEvent {
    var payload: SoundVolumeUpdatePayload? = null
    var payload_set = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // payload
          val _v = soundVolumeUpdatePayloadAdapter.fromJson(reader)
          // Marking the key as seen on null means {"payload":null} yields just the null error, not
          // a second missing-key error.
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
          // The unknown name has to be consumed first, because selectName does not advance past
          // it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!payload_set) {
      errors = JsonErrorCollector.missingProperty("payload", "payload", reader, errors)
    }
    // The check runs after the whole object is read so that all problems are reported in one
    // exception, newline-separated; payload!! below assumes every null or missing case reached
    // errors.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return UnityUserInputEvent.SoundVolumeUpdate(
        payload = payload!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnityUserInputEvent?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Transform the input class to its fields
    value_ as UnityUserInputEvent.SoundVolumeUpdate
    writer.beginObject()
    writer.name("payload")
    soundVolumeUpdatePayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("UnityUserInputEvent.SoundVolumeUpdate")
      append(')')
    }
}
