/*
 * Converts a WeightSelection to and from a JSON object with two required fields: "training_unit",
 * read by the WeightUnit adapter, and "selected_weights", read as a list of SelectedWeight. Fields
 * may arrive in any order, and unknown ones are skipped. Every null or missing field adds its own
 * entry to one error set, so a body lacking both fields fails with a single JsonDataException that
 * names both.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MatchSetup_WeightSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<MatchSetup.WeightSelection>() {
    /**
     * The order here fixes the indices selectName returns, 0 for "training_unit" and 1 for
     * "selected_weights", so reordering these strings requires swapping the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("training_unit", "selected_weights")

    private val weightUnitAdapter: JsonAdapter<WeightUnit> =
        moshi.adapter(WeightUnit::class.java, emptySet(), "trainingUnit")

    /**
     * One adapter reads the whole list, so an empty JSON array reads as an empty list and passes
     * the required-field check.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<SelectedWeight>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SelectedWeight::class.java),
            emptySet(),
            "selectedWeights"
        )

    override fun fromJson(reader: JsonReader): MatchSetup.WeightSelection {
        var errors: Set<String> = emptySet()
        var trainingUnit: WeightUnit? = null
        var selectedWeights: List<SelectedWeight>? = null
        // These flags tell an explicit JSON null apart from an absent field, since both leave the
        // value variable null.
        var trainingUnitWasNull = false
        var selectedWeightsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = weightUnitAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "trainingUnit", "training_unit",
                            reader, errors
                        )
                        trainingUnitWasNull = true
                    } else {
                        trainingUnit = result
                    }
                }
                1 -> {
                    // If the field repeats, each non-null occurrence overwrites the one read
                    // before it.
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "selectedWeights", "selected_weights",
                            reader, errors
                        )
                        selectedWeightsWasNull = true
                    } else {
                        selectedWeights = result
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
        // A property that was explicitly null is already reported and is not reported again as missing.
        if (!trainingUnitWasNull && trainingUnit == null) {
            errors = JsonErrorCollector.missingProperty("trainingUnit", "training_unit", reader, errors)
        }
        if (selectedWeights == null && !selectedWeightsWasNull) {
            errors = JsonErrorCollector.missingProperty("selectedWeights", "selected_weights", reader, errors)
        }
        // For example, {"training_unit": null} records an unexpected null for trainingUnit and a
        // missing selectedWeights, and both lines appear in the thrown message.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return MatchSetup.WeightSelection(
            trainingUnit = trainingUnit!!,
            selectedWeights = selectedWeights!!
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchSetup.WeightSelection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order, training_unit then selected_weights, whatever order
        // they were read in.
        writer.beginObject()
        writer.name("training_unit")
        weightUnitAdapter.toJson(writer, value.trainingUnit)
        writer.name("selected_weights")
        listOfNullableEAdapter.toJson(writer, value.selectedWeights)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchSetup.WeightSelection)"
}
