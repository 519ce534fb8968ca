/*
 * Reads and writes the outer response object, which has one required key. fromJson hands that
 * key's value to the adapter Moshi resolves for TrainingPlanRecommendations and skips all other
 * keys. After the object is closed, it throws a JsonDataException if that key was null or absent.
 * toJson writes the single key back through the same nested adapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TrainingPlanRecommendationsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainingPlanRecommendationsResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("training_plan_recommendations")

    /**
     * Resolved once at construction and reused for every read and write of the nested block.
     */
    private val trainingPlanRecommendationsAdapter: JsonAdapter<TrainingPlanRecommendations> =
            moshi.adapter(TrainingPlanRecommendations::class.java, emptySet(),
            "trainingPlanRecommendations")

    override fun fromJson(reader: JsonReader): TrainingPlanRecommendationsResponse {
        var errors = emptySet<String>()
        reader.beginObject()
        var trainingPlanRecommendations: TrainingPlanRecommendations? = null
        var `trainingPlanRecommendations$isSet` = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JsonDataException thrown by the nested adapter propagates straight out of
                    // this call, so its messages are not merged into this adapter's error set.
                    val _value = trainingPlanRecommendationsAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("trainingPlanRecommendations",
                                "training_plan_recommendations", reader, errors)
                        // Marking the flag stops the check after the loop from also recording this
                        // field as missing.
                        `trainingPlanRecommendations$isSet` = true
                    } else {
                        trainingPlanRecommendations = _value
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
        // For example, {"other": 1} skips "other" and leaves the flag false and the field null, so
        // this check records a missing-property entry.
        if (!`trainingPlanRecommendations$isSet` && trainingPlanRecommendations == null) {
            errors = JsonErrorCollector.missingProperty("trainingPlanRecommendations", "training_plan_recommendations",
                    reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        val _result = TrainingPlanRecommendationsResponse(
                trainingPlanRecommendations = trainingPlanRecommendations!!
            )
        return _result
    }

    /**
     * Throws before any output for a null value; otherwise writes exactly one key wrapping the
     * nested object.
     */
    override fun toJson(writer: JsonWriter, `value`: TrainingPlanRecommendationsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("training_plan_recommendations")
        trainingPlanRecommendationsAdapter.toJson(writer, value.trainingPlanRecommendations)
        writer.endObject()
    }

    public override fun toString(): String = buildString(76) {
            append("GeneratedJsonAdapter(").append("TrainingPlanRecommendationsResponse").append(')') }
}
