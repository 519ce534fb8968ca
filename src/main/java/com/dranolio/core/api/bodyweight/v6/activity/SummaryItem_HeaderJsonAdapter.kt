/*
 * Converts SummaryItem.Header to and from a JSON object whose single required key is "text".
 * fromJson skips other keys and turns a null or absent text into a JsonDataException through the
 * collected error set. toJson refuses a null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SummaryItem_HeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryItem.Header>() {
    /**
     * With a single name, selectName yields 0 for "text" and -1 for anything else, including the
     * "type" label the polymorphic SummaryItem adapter leaves in the object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    override fun fromJson(reader: JsonReader): SummaryItem.Header? {
        var errors: Set<String> = emptySet()
        var text: String? = null
        var textIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        // Marked as set so that {"text": null} yields only the unexpected-null
                        // error, not an extra missing-property one.
                        textIsSet = true
                    } else {
                        text = tmp
                    }
                }
            }
        }
        reader.endObject()
        if (text == null && !textIsSet) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        val finalErrors = errors
        if (finalErrors.isNotEmpty()) {
            throw JsonDataException(finalErrors.joinToString("\n"))
        }
        // text!! cannot fail here, because an empty error set means text was read as a non-null
        // string.
        val result = SummaryItem.Header(
            text = text!!,
        )
        return result
    }

    /**
     * Writes {"text": value.text}; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SummaryItem.Header?): Unit {
        if (value == null) {
            throw KotlinNullPointerException(
                """value was null! Wrap in .nullSafe() to write nullable values.""",
            )
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SummaryItem.Header").append(')')
    }
}
