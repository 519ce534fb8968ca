/*
 * Converts a MovementTrackingUpdatePayload to and from JSON, requiring all three keys to be
 * present and non-null. fromJson reads the two lists through parameterized list adapters and the
 * flag through a Boolean adapter. Null values and absent keys are gathered into one message set,
 * checked only after endObject. toJson emits the three keys in the same order as options.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MovementTrackingUpdatePayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovementTrackingUpdatePayload>() {
  /**
   * The when branches in fromJson depend on this key order: index 0 is the landmarks, 1 the flag
   * and 2 the requirements.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("normalized_landmarks",
      "start_checkpoint", "outstanding_static_requirements")

  /**
   * Types.newParameterizedType builds the List<Landmark> type, so Moshi supplies a list adapter
   * that reads each element through the Landmark adapter. An element that fails to parse throws
   * straight out of fromJson, before the error set is checked.
   */
  private val normalizedLandmarksAdapter: JsonAdapter<List<Landmark>> =
      moshi.adapter<List<Landmark>>(Types.newParameterizedType(List::class.java, Landmark::class.java), emptySet(),
      "normalizedLandmarks")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "startCheckpoint")

  /**
   * Built the same way as the landmarks adapter, but for a list of plain strings.
   */
  private val outstandingStaticRequirementsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "outstandingStaticRequirements")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("MovementTrackingUpdatePayload").append(')') }

  public override fun fromJson(reader: JsonReader): MovementTrackingUpdatePayload {
    var normalizedLandmarks: List<Landmark>? = null
    var startCheckpoint: Boolean? = null
    var outstandingStaticRequirements: List<String>? = null
    // Set only when a key carried null, so that property is reported as an unexpected null and not
    // also as missing.
    var normalized_landmarks_set = false
    var start_checkpoint_set = false
    var outstanding_static_requirements_set = false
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
          // An empty array is a valid non-null value, so "normalized_landmarks": [] is accepted;
          // only null or an absent key is rejected.
          val read = normalizedLandmarksAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("normalizedLandmarks", "normalized_landmarks", reader,
                selectedName)
            normalized_landmarks_set = true
          } else {
            normalizedLandmarks = read
          }
        }
        1 -> {
          val read = booleanAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("startCheckpoint", "start_checkpoint", reader, selectedName)
            // With the flag set, a payload of {"start_checkpoint": null} yields the
            // unexpected-null result for this key and missing-property results for the other two.
            start_checkpoint_set = true
          } else {
            startCheckpoint = read
          }
        }
        2 -> {
          val read = outstandingStaticRequirementsAdapter.fromJson(reader)
          if (read == null) {
            selectedName = JsonErrorCollector.unexpectedNull("outstandingStaticRequirements",
                "outstanding_static_requirements", reader, selectedName)
            outstanding_static_requirements_set = true
          } else {
            outstandingStaticRequirements = read
          }
        }
      }
    }
    reader.endObject()
    // All three checks run even after earlier failures, so one exception can describe every
    // problem in the payload.
    var result: Set<String> = selectedName
    if (!normalized_landmarks_set && normalizedLandmarks == null) {
      result = JsonErrorCollector.missingProperty("normalizedLandmarks", "normalized_landmarks", reader, result)
    }
    if (!start_checkpoint_set && startCheckpoint == null) {
      result = JsonErrorCollector.missingProperty("startCheckpoint", "start_checkpoint", reader, result)
    }
    if (!outstanding_static_requirements_set && outstandingStaticRequirements == null) {
      result = JsonErrorCollector.missingProperty("outstandingStaticRequirements", "outstanding_static_requirements", reader,
          result)
    }
    if (result.isNotEmpty()) {
      // The messages are joined with newlines into one JsonDataException, and no partial object is
      // built.
      throw JsonDataException(result.joinToString(separator = "\n"))
    }
    // The assertions are reached only when no property was null or absent, because any such
    // property would have led to the throw above.
    return MovementTrackingUpdatePayload(
        normalizedLandmarks = normalizedLandmarks!!,
        startCheckpoint = startCheckpoint!!,
        outstandingStaticRequirements = outstandingStaticRequirements!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MovementTrackingUpdatePayload?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order that options lists them, each through the adapter used to
    // read it.
    writer.beginObject()
    writer.name("normalized_landmarks")
    normalizedLandmarksAdapter.toJson(writer, value.normalizedLandmarks)
    writer.name("start_checkpoint")
    booleanAdapter.toJson(writer, value.startCheckpoint)
    writer.name("outstanding_static_requirements")
    outstandingStaticRequirementsAdapter.toJson(writer, value.outstandingStaticRequirements)
    writer.endObject()
  }
}
