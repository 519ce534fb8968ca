/*
 * Converts Weights to and from a JSON object with the keys value, unit and pair. Three field
 * adapters come from moshi, one per field type, and each parse step stores its result in a
 * nullable local. After the object closes, fields that were absent get missing-property errors,
 * while fields that were null already have unexpected-null errors. Any error throws one combined
 * JsonDataException; otherwise the locals are unwrapped into Weights. toJson writes the three keys
 * in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class WeightsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Weights>() {

    /**
     * Index 0 is value, 1 is unit and 2 is pair, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit", "pair")

    /**
     * The primitive double type is requested here, whereas WeightRoundingData's adapter uses the
     * boxed Double class.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "value"
    )

    /**
     * How unit strings map to WeightUnit depends on whatever adapter moshi supplies for that type.
     */
    private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(
        WeightUnit::class.java,
        emptySet(),
        "unit"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "pair"
    )

    override fun fromJson(reader: JsonReader): Weights {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        var value: Double? = null
        var unit: WeightUnit? = null
        var pair: Boolean? = null
        // Each flag stays true unless its key holds an explicit null, which stops a double report
        // of the same field.
        var valueSet = true
        var unitSet = true
        var pairSet = true

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the three known names are discarded, name and value both.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        valueSet = false
                        // The error names the property value_ while citing the JSON key value.
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                    }
                }
                1 -> {
                    unit = weightUnitAdapter.fromJson(reader)
                    if (unit == null) {
                        unitSet = false
                        errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
                    }
                }
                2 -> {
                    pair = booleanAdapter.fromJson(reader)
                    if (pair == null) {
                        pairSet = false
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                    }
                }
            }
        }

        reader.endObject()

        // For example, {"value":10.0,"unit":null} keeps value at 10.0 and records an
        // unexpected-null error for unit. pair never appeared, so a missing-property error for
        // pair is added, and the exception carries two lines.
        if (valueSet && value == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (unitSet && unit == null) {
            errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
        }
        if (pairSet && pair == null) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // Every null local has added an error that throws above, so these !! unwraps cannot fail.
        return Weights(
            value = value!!,
            unit = unit!!,
            pair = pair!!
        )
    }

    /**
     * Emits value, unit and pair in that order. A null Weights is refused, so nullable output
     * needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Weights?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)

        writer.name("unit")
        weightUnitAdapter.toJson(writer, value.unit)

        writer.name("pair")
        booleanAdapter.toJson(writer, value.pair)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Weights)"
}
