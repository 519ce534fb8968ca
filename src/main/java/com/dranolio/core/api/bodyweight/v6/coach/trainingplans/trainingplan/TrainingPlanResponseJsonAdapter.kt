/*
 * Converts TrainingPlanResponse to and from JSON with a streaming reader and writer, handing the
 * nested plan to the TrainingPlan adapter that Moshi supplies. Reading walks every key of one
 * object, keeps training_plan and skips the rest, then checks what was seen. Problems go into an
 * error set that is thrown as one JsonDataException only after endObject, so the reader has
 * already moved past the whole object when the read fails.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class TrainingPlanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingPlanResponse>() {
    /**
     * Matching keys against this prebuilt list lets selectName return 0 for training_plan and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_plan")

    private val trainingPlanAdapter: JsonAdapter<TrainingPlan> = moshi.adapter<TrainingPlan>(
        TrainingPlan::class.java,
        emptySet(),
        "trainingPlan",
    )

    public override fun fromJson(reader: JsonReader): TrainingPlanResponse {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var trainingPlan: TrainingPlan? = null
        // Kept apart from the plan itself so an explicit JSON null is told from an absent key:
        // {"training_plan": null} records only the unexpected-null error, while {} records only
        // the missing-property error.
        var trainingPlanSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val readValue = trainingPlanAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("trainingPlan", "training_plan", reader, errors)
                        trainingPlanSetToNull = true
                    } else trainingPlan = readValue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (trainingPlan == null && !trainingPlanSetToNull) {
            errors = JsonErrorCollector.missingProperty("trainingPlan", "training_plan", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion relies on the checks above, which add an error whenever the plan
        // stayed null.
        return TrainingPlanResponse(
            trainingPlan = trainingPlan!!,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: TrainingPlanResponse?) {
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("training_plan")
        trainingPlanAdapter.toJson(writer, value.trainingPlan)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrainingPlanResponse").append(')')
    }
}
