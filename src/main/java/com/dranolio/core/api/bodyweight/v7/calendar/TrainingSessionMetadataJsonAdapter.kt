/*
 * Reads and writes TrainingSessionMetadata as a JSON object with a required training_plan_slug
 * string and an optional plan_progress object. fromJson gathers every null or missing required
 * value and only then throws one JsonDataException. A bit mask tracks whether plan_progress
 * appeared, so the constructor default applies when it did not. toJson always emits both keys.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrainingSessionMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionMetadata>() {

  private val options: JsonReader.Options = JsonReader.Options.of("training_plan_slug", "plan_progress",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trainingPlanSlug")

  /**
   * Nullable, so a JSON null for plan_progress is accepted and stored as null instead of being
   * reported.
   */
  private val nullableTrainingSessionPlanProgressAdapter:
      JsonAdapter<TrainingSessionPlanProgress?> = moshi.adapter(TrainingSessionPlanProgress::class.java,
      emptySet(), "planProgress")

  override fun fromJson(reader: JsonReader): TrainingSessionMetadata {
    var result0: String? = null
    var result1: TrainingSessionPlanProgress? = null
    var mask0 = -1
    // Set when training_plan_slug arrives as an explicit null, so it is reported once as an
    // unexpected null and not again as missing.
    var set0 = false

    var errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp = stringAdapter.fromJson(reader)
          if (tmp == null) {
            set0 = true
            errors = JsonErrorCollector.unexpectedNull("trainingPlanSlug", "training_plan_slug", reader, errors)
          } else {
            result0 = tmp
          }
        }
        // Clearing bit 1 turns -1 into -3 (-1 and 0xfffffffd), whether the value read is an object
        // or null.
        1 -> {
          result1 = nullableTrainingSessionPlanProgressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (result0 == null) {
      if (!set0) {
        errors = JsonErrorCollector.missingProperty("trainingPlanSlug", "training_plan_slug", reader, errors)
      }
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // When "plan_progress" was absent, its default value is used.
    return if (mask0 == -3) {
      TrainingSessionMetadata(
          result0 as String,
          result1
      )
    } else {
      // The constructor default for planProgress is null, so a key that held null and a key that
      // was absent end with the same planProgress.
      TrainingSessionMetadata(
          result0 as String
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TrainingSessionMetadata?) {
    if (value == null) {
      throw
          KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("training_plan_slug")
    stringAdapter.toJson(writer, value.trainingPlanSlug)
    writer.name("plan_progress")
    // A null planProgress still goes through the nullable adapter; whether the key survives then
    // depends on the writer's serializeNulls setting.
    nullableTrainingSessionPlanProgressAdapter.toJson(writer, value.planProgress)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionMetadata)"
}
