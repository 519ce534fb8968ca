package com.dranolio.core.api.arena.v1.match

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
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
   * A name's position here is its branch number in fromJson (0 = normalized_landmarks), so this
   * order must match the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("normalized_landmarks",
      "start_checkpoint", "outstanding_static_requirements")

  private val normalizedLandmarksAdapter: JsonAdapter<List<Landmark>> =
      moshi.adapter<List<Landmark>>(Types.d(List::class.java, Landmark::class.java), emptySet(),
      "normalizedLandmarks")

  /**
   * startCheckpoint has no default, so an absent key is reported instead of being read as false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "startCheckpoint")

  private val outstandingStaticRequirementsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.d(List::class.java, String::class.java), emptySet(),
      "outstandingStaticRequirements")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("MovementTrackingUpdatePayload").append(')') }

  public override fun fromJson(reader: JsonReader): MovementTrackingUpdatePayload {
    var normalizedLandmarks: List<Landmark>? = null
    var startCheckpoint: Boolean? = null
    var outstandingStaticRequirements: List<String>? = null
    // A _set flag is raised only when the key held JSON null. The absence checks below then skip
    // that field, so it is reported only once.
    var normalized_landmarks_set = false
    var start_checkpoint_set = false
    var outstanding_static_requirements_set = false
    var selectedName: Set<String> = emptySet<String>()
    reader.e()
    // Null values are recorded as errors and reported together once the object has been read.
    while (reader.s()) {
      when (reader.d0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.o0()
          reader.p0()
        }
        0 -> {
          val read = normalizedLandmarksAdapter.fromJson(reader)
          if (read == null) {
            selectedName = k_2.m("normalizedLandmarks", "normalized_landmarks", reader,
                selectedName)
            normalized_landmarks_set = true
          } else {
            // An empty list is non-null and accepted. A repeated key keeps the last non-null
            // value.
            normalizedLandmarks = read
          }
        }
        1 -> {
          val read = booleanAdapter.fromJson(reader)
          if (read == null) {
            selectedName = k_2.m("startCheckpoint", "start_checkpoint", reader, selectedName)
            start_checkpoint_set = true
          } else {
            startCheckpoint = read
          }
        }
        2 -> {
          val read = outstandingStaticRequirementsAdapter.fromJson(reader)
          if (read == null) {
            selectedName = k_2.m("outstandingStaticRequirements",
                "outstanding_static_requirements", reader, selectedName)
            outstanding_static_requirements_set = true
          } else {
            outstandingStaticRequirements = read
          }
        }
      }
    }
    reader.q()
    // Problems from null values and from absent keys end up in one set and are thrown as one
    // exception, one per line.
    var result: Set<String> = selectedName
    if (!normalized_landmarks_set && normalizedLandmarks == null) {
      result = a_2.l("normalizedLandmarks", "normalized_landmarks", reader, result)
    }
    if (!start_checkpoint_set && startCheckpoint == null) {
      result = a_2.l("startCheckpoint", "start_checkpoint", reader, result)
    }
    if (!outstanding_static_requirements_set && outstandingStaticRequirements == null) {
      result = a_2.l("outstandingStaticRequirements", "outstanding_static_requirements", reader,
          result)
    }
    if (result.isNotEmpty()) {
      throw JsonDataException(result.joinToString(separator = "\n"))
    }
    // Reached only when no problem was collected; the !! assertions rely on that.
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
    writer.l()
    // These key strings must match the names in options, or objects written here cannot be read
    // back by fromJson.
    writer.K("normalized_landmarks")
    normalizedLandmarksAdapter.toJson(writer, value.normalizedLandmarks)
    writer.K("start_checkpoint")
    booleanAdapter.toJson(writer, value.startCheckpoint)
    writer.K("outstanding_static_requirements")
    outstandingStaticRequirementsAdapter.toJson(writer, value.outstandingStaticRequirements)
    writer.G()
  }
}
