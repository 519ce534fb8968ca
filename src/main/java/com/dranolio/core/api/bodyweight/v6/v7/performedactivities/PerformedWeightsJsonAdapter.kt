/*
 * Converts PerformedWeights to and from a JSON object with the keys value, unit and pair. Each key
 * has its own Moshi adapter, built once in the constructor. Reading walks the object key by key
 * and keeps each non-null result. It records a message for every JSON null and, once the object
 * closes, for every key that never appeared. If any message was recorded it throws one
 * JsonDataException that lists them all; otherwise it builds the data class. Writing needs a
 * non-null instance and emits the three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector
import kotlin.KotlinNullPointerException

public class PerformedWeightsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedWeights>() {
    /**
     * The position of each name is the index that selectName returns: 0 is value, 1 is unit and 2
     * is pair. Reordering these names means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit", "pair")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "value")

    private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java,
            emptySet(), "unit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pair")

    override fun toString(): String = "GeneratedJsonAdapter(${"PerformedWeights"})"

    override fun fromJson(reader: JsonReader): PerformedWeights {
        // Each holder stays null until its key is read with a non-null value, which is how a
        // missing key is detected after the loop.
        var value_: Double? = null
        var unit: WeightUnit? = null
        var pair: Boolean? = null
        // A property that was explicitly null is not reported again as missing.
        var valueWasNull = false
        var unitWasNull = false
        var pairWasNull = false
        // Messages are gathered rather than thrown at once, so one bad object reports every null
        // and missing key together; being a Set, an identical message is kept only once.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null comes back as null and is recorded as an error, not stored. If a
                    // duplicate value key later sets value_, the read still fails because the
                    // message is already in errors.
                    val value_Result = doubleAdapter.fromJson(reader)
                    if (value_Result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value_ = value_Result
                    }
                }

                1 -> {
                    val unitResult = weightUnitAdapter.fromJson(reader)
                    if (unitResult == null) {
                        errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
                        unitWasNull = true
                    } else {
                        unit = unitResult
                    }
                }

                2 -> {
                    val pairResult = booleanAdapter.fromJson(reader)
                    if (pairResult == null) {
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                        pairWasNull = true
                    } else {
                        pair = pairResult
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
        // Example: for {"value": 5.0, "unit": null}, the loop gives unit an unexpected-null
        // message, this block gives pair a missing-property message, and the read throws with both
        // lines.
        if (!valueWasNull && value_ == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (!unitWasNull && unit == null) {
            errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
        }
        if (!pairWasNull && pair == null) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // The collected messages are joined with newlines into a single exception, so the
            // caller sees every problem in the object at once.
            throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions rely on the checks above having added a message for every holder left
        // null, so none of them is reached with a null.
        return PerformedWeights(
                value = value_!!,
                unit = unit!!,
                pair = pair!!
                )
    }

    override fun toJson(writer: JsonWriter, value_: PerformedWeights?) {
        if (value_ == null) {
            // A null instance is rejected rather than written as JSON null; a caller that must
            // write null wraps this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order value, unit, pair, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("unit")
        weightUnitAdapter.toJson(writer, value_.unit)
        writer.name("pair")
        booleanAdapter.toJson(writer, value_.pair)
        writer.endObject()
    }
}
