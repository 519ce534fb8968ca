/*
 * Converts WeightRoundingData to and from a JSON object with the keys min_weight and step.
 * fromJson matches keys through an Options table and skips unknown ones. It collects explicit
 * nulls and absent keys in one error set, then throws once if that set is not empty. Otherwise it
 * builds the object, and toJson writes both numbers back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class WeightRoundingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightRoundingData>() {

    /**
     * Positions here match the when branches below: 0 is min_weight and 1 is step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min_weight", "step")

    /**
     * The boxed Double class is requested, and this single adapter is shared by both fields
     * despite being named after minWeight.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "minWeight"
    )

    override fun fromJson(reader: JsonReader): WeightRoundingData {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        var minWeight: Double? = null
        var step: Double? = null
        // A flag turns false only on an explicit null, which keeps a null field from also being
        // reported as missing.
        var minWeightSet = true
        var stepSet = true

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name is still unread after selectName returns -1, so both
                    // the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minWeight = doubleAdapter.fromJson(reader)
                    if (minWeight == null) {
                        minWeightSet = false
                        errors = JsonErrorCollector.unexpectedNull("minWeight", "min_weight", reader, errors)
                    }
                }
                1 -> {
                    step = doubleAdapter.fromJson(reader)
                    if (step == null) {
                        stepSet = false
                        errors = JsonErrorCollector.unexpectedNull("step", "step", reader, errors)
                    }
                }
            }
        }

        reader.endObject()

        // For example, {"min_weight":2.5} sets minWeight to 2.5 but never touches step. stepSet
        // stays true while step is null, so a missing-property error for step is added.
        if (minWeightSet && minWeight == null) {
            errors = JsonErrorCollector.missingProperty("minWeight", "min_weight", reader, errors)
        }
        if (stepSet && step == null) {
            errors = JsonErrorCollector.missingProperty("step", "step", reader, errors)
        }
        // The collected messages are joined with newlines, so the caller sees every bad field in
        // one exception.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        return WeightRoundingData(
            minWeight = minWeight!!,
            step = step!!
        )
    }

    /**
     * A null value is refused; callers that need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WeightRoundingData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_weight")
        doubleAdapter.toJson(writer, value.minWeight)

        writer.name("step")
        doubleAdapter.toJson(writer, value.step)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeightRoundingData)"
}
