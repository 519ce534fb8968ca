/*
 * Reads and writes an AvailableValues as a JSON object with three required integers: min, max and
 * step. fromJson reads each known name once into a nullable local and records a JSON null as an
 * error. After the closing brace it adds a missing-property error for each field that was neither
 * set nor null. If any errors were collected, it throws one JsonDataException that lists them all.
 * toJson writes the three names in a fixed order.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailableValuesJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableValues>() {
    /**
     * The name order fixes the indices that selectName returns below: 0 is min, 1 is max and 2 is
     * step, while -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "step")

    /**
     * One Int adapter is shared by min, max and step, for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): AvailableValues {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var min: Int? = null
        var max: Int? = null
        var step: Int? = null
        // These flags keep a field that arrived as JSON null from also being reported as missing
        // after the loop.
        var minWasNull = false
        var maxWasNull = false
        var stepWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so {"min":null,"min":1} still keeps
            // the unexpected-null error for min and still throws.
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        min = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("min", "min", reader, errors)
                        minWasNull = true
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        max = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("max", "max", reader, errors)
                        maxWasNull = true
                    }
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        step = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("step", "step", reader, errors)
                        stepWasNull = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, nested objects and arrays included, so unknown
                    // fields never fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"min":null,"max":5} ends with an unexpected-null error for min and a
        // missing-property error for step, and both are reported on separate lines.
        if (!minWasNull && min == null) {
            errors = JsonErrorCollector.missingProperty("min", "min", reader, errors)
        }
        if (!maxWasNull && max == null) {
            errors = JsonErrorCollector.missingProperty("max", "max", reader, errors)
        }
        if (!stepWasNull && step == null) {
            errors = JsonErrorCollector.missingProperty("step", "step", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! relies on the checks above having turned every unset field into a collected
        // error.
        return AvailableValues(
                min = min!!,
                max = max!!,
                step = step!!
        )
    }

    override fun toJson(writer: JsonWriter, value: AvailableValues?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("step")
        intAdapter.toJson(writer, value.step)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvailableValues)"
}
