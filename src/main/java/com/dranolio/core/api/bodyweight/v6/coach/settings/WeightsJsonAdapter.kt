/*
 * Converts Weights to and from JSON objects with the keys unit, weight and pair, using an adapter
 * for each value taken from the Moshi instance at construction. Reading walks the object once and
 * records null values as errors. It then adds missing-key errors and throws one JsonDataException
 * if any error was gathered. Writing emits the three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeightsJsonAdapter(moshi: Moshi) : JsonAdapter<Weights>() {
    /**
     * Index order here matches the when branches in fromJson (unit 0, weight 1, pair 2), so
     * reordering these names sends values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("unit", "weight", "pair")

    private val weightUnitAdapter: JsonAdapter<WeightUnit?> =
        moshi.adapter(WeightUnit::class.java, emptySet(), "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType, emptySet(), "weight"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "pair")

    override fun fromJson(reader: JsonReader): Weights {
        var unit: WeightUnit? = null
        var weight: Double? = null
        var pair: Boolean? = null
        // Errors are gathered across all fields instead of thrown at the first one, so one
        // exception lists every problem, joined by newlines.
        var errors: Set<String> = emptySet()
        // These flags mark a key that was present with a null value, so the checks after the loop
        // do not report the same field again as missing.
        var invalidUnit = false
        var invalidWeight = false
        var invalidPair = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = weightUnitAdapter.fromJson(reader)
                    if (value != null) {
                        unit = value
                    } else {
                        invalidUnit = true
                        errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
                    }
                }
                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value != null) {
                        weight = value
                    } else {
                        invalidWeight = true
                        errors = JsonErrorCollector.unexpectedNull("weight", "weight", reader, errors)
                    }
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value != null) {
                        pair = value
                    } else {
                        invalidPair = true
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                    }
                }
                -1 -> {
                    // Unknown keys give -1 here; skipping both the name and its value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Report missing properties only when they were not already reported as null
        if (!invalidUnit && unit == null) {
            errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
        }
        if (!invalidWeight && weight == null) {
            errors = JsonErrorCollector.missingProperty("weight", "weight", reader, errors)
        }
        if (!invalidPair && pair == null) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        // For example {"weight": 70.5, "pair": true} gathers a single missing-property error for
        // unit and throws here; a duplicate key keeps its later value, but an earlier null still
        // leaves its error.
        if (errors.count() > 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Every field still null has by now added an error, as null or as missing, so reaching
        // here means all three are set and the !! assertions hold.
        return Weights(
            unit = unit!!, weight = weight!!, pair = pair!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: Weights?) {
        if (value_ == null) {
            // Null values are refused, so nullable output needs the nullSafe wrapper.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        weightUnitAdapter.toJson(writer, value_.unit)
        writer.name("weight")
        doubleAdapter.toJson(writer, value_.weight)
        writer.name("pair")
        booleanAdapter.toJson(writer, value_.pair)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Weights)"
    }
}
