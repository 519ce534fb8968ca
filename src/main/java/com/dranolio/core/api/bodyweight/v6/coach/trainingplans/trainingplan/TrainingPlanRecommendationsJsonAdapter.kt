/*
 * Converts TrainingPlanRecommendations to and from JSON. Keys are matched by index, JSON nulls and
 * absent keys are gathered as errors, and one JsonDataException is thrown once the object is
 * closed. Each element of training_plans is decoded by the adapter Moshi supplies for
 * TrainingPlanRecommendation. A bad element therefore fails inside that adapter before this one
 * checks its own fields.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TrainingPlanRecommendationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrainingPlanRecommendations>() {
    /**
     * The index order here fixes the when branches: 0 is headline, 1 is cta, 2 is training_plans.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline",
            "cta", "training_plans")

    /**
     * Shared by headline and cta; the "headline" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "headline")

    /**
     * Built from List<TrainingPlanRecommendation>, so Moshi converts each array element with the
     * element type's adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<TrainingPlanRecommendation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TrainingPlanRecommendation::class.java), emptySet(), "trainingPlans")

    override fun fromJson(reader: JsonReader): TrainingPlanRecommendations {
        var errors = emptySet<String>()
        reader.beginObject()
        var headline: String? = null
        var cta: String? = null
        var trainingPlans: List<TrainingPlanRecommendation>? = null
        var `headline$isSet` = false
        var `cta$isSet` = false
        var `trainingPlans$isSet` = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    // A JSON null for headline sets the flag, so this field gets only the
                    // unexpected-null message and not a missing one as well.
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("headline", "headline", reader, errors)
                        `headline$isSet` = true
                    } else {
                        headline = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                        `cta$isSet` = true
                    } else {
                        cta = _value
                    }
                }
                2 -> {
                    // An empty array gives an empty list, which is accepted; only a null value or
                    // an absent key counts as an error.
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("trainingPlans", "training_plans", reader,
                                errors)
                        `trainingPlans$isSet` = true
                    } else {
                        trainingPlans = _value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value of an unrecognized key, so extra keys do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, when every key has been seen; for example, a body with
        // only "headline" gets missing entries for cta and training_plans.
        if (!`headline$isSet` && headline == null) {
            errors = JsonErrorCollector.missingProperty("headline", "headline", reader, errors)
        }
        if (!`cta$isSet` && cta == null) {
            errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
        }
        if (!`trainingPlans$isSet` && trainingPlans == null) {
            errors = JsonErrorCollector.missingProperty("trainingPlans", "training_plans", reader, errors)
        }
        // All collected messages go into one newline-separated exception instead of a partly
        // filled object being returned.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Reached only when errors is empty; every field still null passed through a collector
        // call above, and these !! assertions rely on that.
        val _result = TrainingPlanRecommendations(
                headline = headline!!,
                cta = cta!!,
                trainingPlans = trainingPlans!!
            )
        return _result
    }

    /**
     * Throws before writing anything when value is null; otherwise writes the three keys in
     * options order, with the list going through the element adapter.
     */
    override fun toJson(writer: JsonWriter, `value`: TrainingPlanRecommendations?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.name("training_plans")
        listOfNullableEAdapter.toJson(writer, value.trainingPlans)
        writer.endObject()
    }

    /**
     * The capacity argument only presizes the builder; the output names the target class.
     */
    public override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("TrainingPlanRecommendations").append(')') }
}
