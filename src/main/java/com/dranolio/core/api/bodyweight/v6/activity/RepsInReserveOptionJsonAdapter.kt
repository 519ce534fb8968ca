/*
 * Maps RepsInReserveOption to and from a two-key JSON object with Moshi's streaming reader and
 * writer. fromJson reads text and value into nullable locals, marks explicit nulls and reports
 * absent keys after the object ends. It then throws one JsonDataException listing every problem it
 * collected. toJson writes both keys and rejects a null object.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RepsInReserveOptionJsonAdapter(moshi: Moshi) : JsonAdapter<RepsInReserveOption>() {
    /**
     * In selectName results, index 0 is text and index 1 is value, matching the when branches
     * below.
     */
    private val options = JsonReader.Options.of("text", "value")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): RepsInReserveOption {
        var errors = emptySet<String>()
        reader.beginObject()
        var text: String? = null
        // each flag is true when the JSON held an explicit null for the property
        var _text = false
        var value: String? = null
        var _value = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The result is named read, not value, because value already names the local
                    // that holds the second property.
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        // records the unexpected null
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        _text = true
                    } else {
                        text = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        _value = true
                    } else {
                        value = read
                    }
                }
                -1 -> {
                    // Keys other than text and value are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // records properties that never appeared
        if (!_text && text == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        if (!_value && value == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }

        // Example: {"text": "a"} fails with a single missing-property report for value, and {}
        // fails with two reports.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Both assertions hold only because an empty errors set means each key arrived with a
        // non-null string.
        return RepsInReserveOption(text!!, value!!)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepsInReserveOption?
    ) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RepsInReserveOption)"
}
