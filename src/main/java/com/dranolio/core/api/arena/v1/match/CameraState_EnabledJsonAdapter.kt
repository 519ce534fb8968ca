/*
 * Converts between a JSON object with integer "width" and "height" fields and a
 * CameraState.Enabled, in both directions. fromJson accepts the fields in any order and skips
 * unknown names. Each null or missing field is recorded through JsonErrorCollector, and all of
 * them are raised together as one JsonDataException after the object is closed. toJson refuses a
 * null value and writes width before height.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CameraState_EnabledJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CameraState.Enabled>() {
    /**
     * selectName returns an index into this list, so 0 selects width and 1 selects height;
     * reordering these names would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * A single Int adapter serves both fields; its result is null-checked in each branch before
     * being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): CameraState.Enabled {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var width: Int? = null
        var height: Int? = null
        // The flags record a field that arrived as JSON null, because the value locals stay null
        // in that case and cannot tell null apart from absent.
        var widthWasNull = false
        var heightWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the last non-null value wins, but a later null still sets
                    // the flag and adds an error.
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("width", "width", reader, errors)
                        widthWasNull = true
                    } else {
                        width = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("height", "height", reader, errors)
                        heightWasNull = true
                    } else {
                        height = result
                    }
                }
            }
        }
        reader.endObject()
        // A field is reported missing only if it was not already reported as null
        if (!widthWasNull && width == null) {
            errors = JsonErrorCollector.missingProperty("width", "width", reader, errors)
        }
        if (!heightWasNull && height == null) {
            errors = JsonErrorCollector.missingProperty("height", "height", reader, errors)
        }
        // For example, {"height": null} produces two messages, an unexpected null for height and a
        // missing width, both carried by one exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions cannot fail here, because an empty error set means both locals
        // were assigned.
        return CameraState.Enabled(
            width = width!!, height = height!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CameraState.Enabled?,
    ) {
        // A null value is not written as JSON null; callers wanting that must wrap the adapter as
        // the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CameraState.Enabled)"
}
