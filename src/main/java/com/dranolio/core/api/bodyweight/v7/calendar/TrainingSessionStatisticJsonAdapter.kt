/*
 * Converts TrainingSessionStatistic to and from a JSON object with the keys "value" and "text",
 * and both must be non-null strings. fromJson reads each key into a nullable local and marks keys
 * whose value is JSON null. After the object closes it reports absent keys, then throws one
 * JsonDataException listing every problem. toJson writes the two keys in a fixed order using the
 * same string adapter that reading uses.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.dranolio.core.json.JsonErrorCollector

internal class TrainingSessionStatisticJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingSessionStatistic>() {
    /**
     * Each name's position is the index that selectName returns and that the when branches in
     * fromJson are numbered by, so the two must keep the same order.
     */
    private val options = JsonReader.Options.of("value", "text")

    /**
     * A single String adapter is shared by both properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): TrainingSessionStatistic {
        // Errors are collected and reported together once the whole object has been read.
        var errors = emptySet<String>()
        reader.beginObject()
        var value: String? = null
        var text: String? = null
        // These flags separate a key that held JSON null, which is already reported as an
        // unexpected null, from a key that never appeared, so the missing-property checks below
        // add no second error for the same property.
        var valueSetToNull = false
        var textSetToNull = false
        while (reader.hasNext()) {
            // A key not in options gives -1 without its name being consumed, which is why that
            // branch skips the name before the value; a repeated key overwrites the earlier value.
            when(reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueSetToNull = true
                    } else {
                        value = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if(result == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        textSetToNull = true
                    } else {
                        text = result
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
        if(!valueSetToNull && value == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if(!textSetToNull && text == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        if(errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions depend on every null or missing property having added an entry to
        // errors, so an empty set means both locals hold strings.
        return TrainingSessionStatistic(
            value = value!!,
            text = text!!,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TrainingSessionStatistic?) {
        // A null root value is refused; callers that need a JSON null must use Moshi's nullSafe()
        // wrapper around this adapter.
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionStatistic)"
}
