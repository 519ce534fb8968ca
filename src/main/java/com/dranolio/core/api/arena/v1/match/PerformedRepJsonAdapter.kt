/*
 * Maps PerformedRep to a JSON object with two required keys: elapsed_time_in_ms as an Int and
 * quality as a Float, each handled by its own Moshi adapter. fromJson keeps a value and a
 * seen-as-null flag for each key and collects every failure. It throws once, after the object
 * ends, so a payload missing both keys reports both. toJson writes the two keys in the same order
 * as options.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PerformedRepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedRep>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for elapsed_time_in_ms and 1 for
     * quality, so reordering these names means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elapsed_time_in_ms", "quality")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "elapsedTimeInMs")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
        "quality")

    override fun fromJson(reader: JsonReader): PerformedRep {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var elapsedTimeInMs: Int? = null
        var `elapsedTimeInMs$_set`: Boolean = false
        var quality: Float? = null
        var `quality$_set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a later non-null value for the same key replaces the
            // earlier one; unknown keys fall to -1 and are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("elapsedTimeInMs", "elapsed_time_in_ms", reader, errors)
                        `elapsedTimeInMs$_set` = true
                    } else {
                        elapsedTimeInMs = value
                    }
                }
                1 -> {
                    val value = floatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("quality", "quality", reader, errors)
                        `quality$_set` = true
                    } else {
                        quality = value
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
        if (elapsedTimeInMs == null && !`elapsedTimeInMs$_set`) {
            errors = JsonErrorCollector.missingProperty("elapsedTimeInMs", "elapsed_time_in_ms", reader, errors)
        }
        // Example: {"elapsed_time_in_ms": 1200} passes the first check and fails this one, so the
        // exception carries only the quality error.
        if (quality == null && !`quality$_set`) {
            errors = JsonErrorCollector.missingProperty("quality", "quality", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both !! are reached only after the checks above, which send any absent or null key into
        // errors.
        return PerformedRep(
            elapsedTimeInMs = elapsedTimeInMs!!,
            quality = quality!!,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PerformedRep?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elapsed_time_in_ms")
        intAdapter.toJson(writer, value_.elapsedTimeInMs)
        writer.name("quality")
        floatAdapter.toJson(writer, value_.quality)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PerformedRep").append(')')
        }
}
