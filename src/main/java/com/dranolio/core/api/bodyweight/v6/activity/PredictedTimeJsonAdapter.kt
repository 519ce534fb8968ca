/*
 * Converts PredictedTime to and from a JSON object through Moshi's streaming reader and writer.
 * fromJson walks the object key by key and keeps each bound in a nullable local. Before deciding
 * anything, it gathers every explicit null and every absent key into one error set, so a single
 * JsonDataException reports all problems at once. toJson writes both keys in a fixed order and
 * refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PredictedTimeJsonAdapter(moshi: Moshi) : JsonAdapter<PredictedTime>() {
    /**
     * selectName returns the index of a matched name in this list, so this order must match the 0
     * and 1 branches below.
     */
    private val options = JsonReader.Options.of("lower_bound", "upper_bound")
    /**
     * One Int adapter serves both bounds; Moshi uses the last argument, a field name, only in its
     * messages.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "lowerBound")

    override fun fromJson(reader: JsonReader): PredictedTime {
        var errors = emptySet<String>()
        reader.beginObject()
        var lowerBound: Int? = null
        // true when the JSON held an explicit null for the property
        var _lowerBound = false
        var upperBound: Int? = null
        var _upperBound = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        // records the unexpected null
                        errors = JsonErrorCollector.unexpectedNull("lowerBound", "lower_bound", reader, errors)
                        _lowerBound = true
                    } else {
                        lowerBound = value
                    }
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("upperBound", "upper_bound", reader, errors)
                        _upperBound = true
                    } else {
                        upperBound = value
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // records properties that never appeared
        if (!_lowerBound && lowerBound == null) {
            errors = JsonErrorCollector.missingProperty("lowerBound", "lower_bound", reader, errors)
        }
        if (!_upperBound && upperBound == null) {
            errors = JsonErrorCollector.missingProperty("upperBound", "upper_bound", reader, errors)
        }

        // Example: {"lower_bound": null} leaves one unexpected-null report and one
        // missing-property report, joined by a newline. A later non-null duplicate of lower_bound
        // still ends here, because the first error stays in the set.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return PredictedTime(lowerBound!!, upperBound!!)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PredictedTime?
    ) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lower_bound")
        intAdapter.toJson(writer, value.lowerBound)
        writer.name("upper_bound")
        intAdapter.toJson(writer, value.upperBound)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredictedTime)"
}
