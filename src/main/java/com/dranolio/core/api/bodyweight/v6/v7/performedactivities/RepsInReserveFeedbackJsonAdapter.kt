/*
 * Converts RepsInReserveFeedback to and from a JSON object with three string keys, all read and
 * written through one shared string adapter. fromJson matches each key by index and keeps non-null
 * strings. It records an unexpected-null message for a JSON null and, after the object ends, a
 * missing-property message for a key never seen. Any message makes the read throw a single
 * JsonDataException; only a fully filled object becomes a data class. toJson refuses a null
 * instance and writes movement_slug, value and default_value in that order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector
import kotlin.KotlinNullPointerException

public class RepsInReserveFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepsInReserveFeedback>() {
    /**
     * Index 0 is movement_slug, 1 is value and 2 is default_value; the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("movement_slug", "value",
            "default_value")

    /**
     * The adapter is requested under the name movementSlug, but the same instance reads and writes
     * all three string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "movementSlug")

    override fun toString(): String = "GeneratedJsonAdapter(${"RepsInReserveFeedback"})"

    override fun fromJson(reader: JsonReader): RepsInReserveFeedback {
        var movementSlug: String? = null
        var value_: String? = null
        var defaultValue: String? = null
        // A property that was explicitly null is not reported again as missing.
        var movementSlugWasNull = false
        var valueWasNull = false
        var defaultValueWasNull = false
        // Errors accumulate across all three keys instead of stopping at the first, and an
        // identical message is kept only once since this is a Set.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty JSON string is a non-null value and is accepted here; only a JSON
                    // null takes the error branch.
                    val movementSlugResult = stringAdapter.fromJson(reader)
                    if (movementSlugResult == null) {
                        errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader, errors)
                        movementSlugWasNull = true
                    } else {
                        movementSlug = movementSlugResult
                    }
                }

                1 -> {
                    // A duplicate key overwrites the earlier string, so the last non-null value in
                    // the object wins.
                    val value_Result = stringAdapter.fromJson(reader)
                    if (value_Result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value_ = value_Result
                    }
                }

                2 -> {
                    val defaultValueResult = stringAdapter.fromJson(reader)
                    if (defaultValueResult == null) {
                        errors = JsonErrorCollector.unexpectedNull("defaultValue", "default_value", reader, errors)
                        defaultValueWasNull = true
                    } else {
                        defaultValue = defaultValueResult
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
        // Example: {"movement_slug": "x", "value": null, "default_value": "y"} gets one message
        // from the loop for value and none here, because valueWasNull suppresses the
        // missing-property report.
        if (!movementSlugWasNull && movementSlug == null) {
            errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader, errors)
        }
        if (!valueWasNull && value_ == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (!defaultValueWasNull && defaultValue == null) {
            errors = JsonErrorCollector.missingProperty("defaultValue", "default_value", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // Newline-joined messages form one exception, so nothing is built when any key is null
            // or absent.
            throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        }
        // Every holder is non-null here, because each null one would have added a message and
        // thrown above.
        return RepsInReserveFeedback(
                movementSlug = movementSlug!!,
                value = value_!!,
                defaultValue = defaultValue!!
                )
    }

    override fun toJson(writer: JsonWriter, value_: RepsInReserveFeedback?) {
        if (value_ == null) {
            // Null instances are refused; writing JSON null needs this adapter wrapped with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movement_slug")
        stringAdapter.toJson(writer, value_.movementSlug)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("default_value")
        stringAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }
}
