/*
 * Converts Weights to and from a JSON object with the keys unit, weight and pair. fromJson indexes
 * each key through the option table and hands the value to a WeightUnit, Double or Boolean adapter
 * obtained from Moshi. Explicit nulls and absent keys are collected and reported together in one
 * JsonDataException. toJson writes all three keys in a fixed order and refuses a null Weights.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * Moshi adapter that reads and writes [Weights] as JSON.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
public class WeightsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Weights>() {
    /**
     * Indices 0, 1 and 2 in fromJson correspond to unit, weight and pair in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "weight", "pair")

    /**
     * WeightUnit is read with whatever adapter the given Moshi instance supplies for that type.
     */
    private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java,
            emptySet(), "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "weight")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "pair")

    public override fun fromJson(reader: JsonReader): Weights? {
        var errors: Set<String> = emptySet()
        var unit: WeightUnit? = null
        // The _Missing flags separate an explicit null from an absent key, so each bad field
        // yields exactly one kind of check: unexpectedNull while reading or missingProperty after
        // endObject.
        var unit_Missing: Boolean = false
        var weight: Double? = null
        var weight_Missing: Boolean = false
        var pair: Boolean? = null
        var pair_Missing: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unconsumed, so it is skipped first and
                    // then its value.
                    reader.skipValue()
                }
                0 -> {
                    val _value = weightUnitAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
                        unit_Missing = true
                    } else {
                        unit = _value
                    }
                }
                1 -> {
                    // A JSON null here gives null from the adapter and is reported rather than
                    // defaulting to 0.0.
                    val _value = doubleAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("weight", "weight", reader, errors)
                        weight_Missing = true
                    } else {
                        weight = _value
                    }
                }
                2 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                        pair_Missing = true
                    } else {
                        pair = _value
                    }
                }
            }
        }
        reader.endObject()
        // For {"unit":X,"weight":2.5}, unit and weight are set and pair is null with its flag
        // false, so only pair gets a missingProperty entry and the read throws.
        if (!unit_Missing && unit == null) {
            errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
        }
        if (!weight_Missing && weight == null) {
            errors = JsonErrorCollector.missingProperty("weight", "weight", reader, errors)
        }
        if (!pair_Missing && pair == null) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        // Every collected message goes into a single exception, one per line.
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))

        // Reached only with no recorded errors, after each field still null has gone through the
        // collector.
        return Weights(unit!!, weight!!, pair!!)
    }

    public override fun toJson(writer: JsonWriter, value_: Weights?): Unit {
        // A null Weights is rejected rather than written as JSON null.
        if (value_ == null) {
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

    public override fun toString(): String = "GeneratedJsonAdapter(Weights)"
}
