/*
 * Converts CurrentCompetitor to and from JSON through Moshi's String adapter for the id key. The
 * reader consumes the entire object and skips unrelated keys, and only then decides whether id was
 * missing. A null id and an absent id are reported separately, and either one stops parsing with a
 * JsonDataException instead of producing a competitor. Writing emits only the id key.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector

internal class CurrentCompetitorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentCompetitor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun fromJson(reader: JsonReader): CurrentCompetitor {
        // All problems are collected and reported together after the object has been read.
        var errors: Set<String> = emptySet()
        var _mutable_id: String? = null
        // Marks an explicit null id so the absence check after endObject stays silent for that
        // key.
        var _invalidId: Boolean = false

        // Required properties that have a main constructor parameter: id.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        _invalidId = true
                    } else {
                        // A repeated id key overwrites the earlier value, but an earlier null
                        // still leaves the flag and its error in place.
                        _mutable_id = fromJson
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
        if (!_invalidId && _mutable_id == null) {
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The cast assumes that an empty error set means id was set.
        return CurrentCompetitor(
            id = _mutable_id as String
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CurrentCompetitor?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("CurrentCompetitor").append(')')
    }
}
