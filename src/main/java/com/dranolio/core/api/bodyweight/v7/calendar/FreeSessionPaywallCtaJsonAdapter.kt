/*
 * Reads and writes FreeSessionPaywallCta as a JSON object with description and text keys. fromJson
 * routes each key by its index in options to one shared String adapter, records null or absent
 * keys as messages and throws them together after the object closes; toJson emits both keys in the
 * same order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FreeSessionPaywallCtaJsonAdapter(moshi: Moshi) : JsonAdapter<FreeSessionPaywallCta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "text")
    /**
     * One String adapter parses and writes both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): FreeSessionPaywallCta {
        // Errors are collected and reported together once the whole object is read.
        var errors: Set<String> = emptySet()
        var mutable_description: String? = null
        var mutable_text: String? = null
        reader.beginObject()
        // Each flag records a key present as JSON null, so that field is not also reported missing
        // after the loop.
        var __descriptionNull = false
        var __textNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
                        __descriptionNull = true
                    } else {
                        mutable_description = _fromJson
                    }
                }
                1 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        __textNull = true
                    } else {
                        mutable_text = _fromJson
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name first, then value, and do not affect the
                    // result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"description": "x"} leaves text null and unflagged, so one missingProperty
        // message is added and the throw below fires.
        if (!__descriptionNull && mutable_description == null) {
            errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
        }
        if (!__textNull && mutable_text == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        // All messages, joined by newlines, go into a single JsonDataException.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! asserts rely on a still-null field having produced a message that threw above.
        return FreeSessionPaywallCta(
            description = mutable_description!!,
            text = mutable_text!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeSessionPaywallCta?) {
        // A null value is rejected; use nullSafe() to write one.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeSessionPaywallCta)"
}
