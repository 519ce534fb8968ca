/*
 * Reads and writes a Rest block, which is a JSON object with one required integer, time. fromJson
 * skips every other name, including the type label. After the object is closed, it reports an
 * explicit null or missing time as a JsonDataException. toJson writes only the time field.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Block_RestJsonAdapter(moshi: Moshi) : JsonAdapter<Block.Rest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): Block.Rest {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var time: Int? = null
        // This flag keeps a null time from producing a second, missing-property error.
        var timeWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        time = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("time", "time", reader, errors)
                        timeWasNull = true
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown values are skipped whole, so extra fields never break the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves time unset with no null flag, so one missing-property error is
        // thrown.
        if (!timeWasNull && time == null) {
            errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Block.Rest(
                time = time!!
        )
    }

    /**
     * Null is rejected here, so callers writing a nullable Rest need the nullSafe wrapper that the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value: Block.Rest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Block.Rest)"
}
