/*
 * Reads and writes PersonalizedPlanSummaryMetadata as a JSON object with one string key,
 * "training_plan_slug". fromJson scans every name, keeps the last non-null slug and skips unknown
 * names. It gathers null and missing-key problems in a set, which is thrown as one
 * JsonDataException only after the object is closed. toJson writes the slug under the same key.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PersonalizedPlanSummaryMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalizedPlanSummaryMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("training_plan_slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "trainingPlanSlug")

    override fun fromJson(reader: JsonReader): PersonalizedPlanSummaryMetadata {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var trainingPlanSlug: String? = null
        var trainingPlanSlugSetToNull = false
        while (reader.hasNext()) {
            // Index 0 is training_plan_slug; -1 covers every name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("trainingPlanSlug", "training_plan_slug",
                                reader, errors)
                        // Marking the null stops the check after endObject from adding a second,
                        // missing-property error for the same key.
                        trainingPlanSlugSetToNull = true
                    } else {
                        trainingPlanSlug = result
                    }
                }
            }
        }
        reader.endObject()

        // This is true only when the key never appeared, for example in an empty object {}.
        if (trainingPlanSlug == null && !trainingPlanSlugSetToNull) {
            errors = JsonErrorCollector.missingProperty("trainingPlanSlug", "training_plan_slug", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Getting here means errors is empty, so the slug was read non-null and the cast succeeds.
        @Suppress("UNCHECKED_CAST")
        return PersonalizedPlanSummaryMetadata(trainingPlanSlug as String)
    }

    override fun toJson(writer: JsonWriter, metadata: PersonalizedPlanSummaryMetadata?) {
        if (metadata == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("training_plan_slug")
        stringAdapter.toJson(writer, metadata.trainingPlanSlug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonalizedPlanSummaryMetadata)"
}
