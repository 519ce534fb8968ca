/*
 * Reads and writes PerformedWeights as a JSON object with value, unit and pair keys, handing each
 * field to an adapter taken from the Moshi instance at construction. fromJson makes one pass over
 * the object, storing each field or flagging an explicit null, and checks for absent keys after
 * endObject. Every problem found goes into a single JsonDataException, whose message joins the
 * collected texts with newlines. toJson writes the three keys in a fixed order and rejects a null
 * top-level value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.WeightUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PerformedWeightsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedWeights>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0, 1 and 2 in
     * fromJson mean value, unit and pair; reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit", "pair")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "value")

    private val weightUnitAdapter: JsonAdapter<WeightUnit> = moshi.adapter(WeightUnit::class.java,
            emptySet(), "unit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pair")

    public override fun fromJson(reader: JsonReader): PerformedWeights {
        // Every null or missing property is collected before failing
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var value_: Double? = null
        var unit: WeightUnit? = null
        var pair: Boolean? = null
        // These flags separate a key sent as null from a key never sent, so the missing-property
        // checks after the loop do not report the same field a second time.
        var valueWasNull = false
        var unitWasNull = false
        var pairWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // value_
                    val result = doubleAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value_ = result
                    }
                }
                1 -> {
                    // unit
                    val result = weightUnitAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
                        unitWasNull = true
                    } else {
                        unit = result
                    }
                }
                2 -> {
                    // pair
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                        pairWasNull = true
                    } else {
                        pair = result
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
        // Example: {"value": null, "pair": true} gets an unexpected-null message for value from
        // the loop and a missing-property message for unit here, and both appear in the thrown
        // exception.
        if (!valueWasNull && value_ == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (!unitWasNull && unit == null) {
            errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
        }
        if (!pairWasNull && pair == null) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions cannot fail here: a null field either set its WasNull flag along
        // with an error or was reported missing, and any error throws above.
        return PerformedWeights(value_!!, unit!!, pair!!)
    }

    public override fun toJson(writer: JsonWriter, value_: PerformedWeights?): Unit {
        // A null top-level value is refused; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("unit")
        weightUnitAdapter.toJson(writer, value_.unit)
        writer.name("pair")
        booleanAdapter.toJson(writer, value_.pair)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PerformedWeights").append(')')
    }
}
