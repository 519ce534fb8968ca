/*
 * Converts PerformedBlock.PerformedRest to and from a JSON object whose single key,
 * performed_time, holds an integer, and passes the number itself to an Int adapter obtained from
 * Moshi. fromJson walks every key and records problems instead of throwing at once, then raises
 * one JsonDataException after the object closes. toJson writes the key back every time.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PerformedBlock_PerformedRestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedBlock.PerformedRest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "performedTime")

    override fun fromJson(reader: JsonReader): PerformedBlock.PerformedRest {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var performedTime: Int? = null
        // Marks that performed_time was present but null, so the check after the loop reports only
        // the null and not also a missing property.
        var `performedTime$_set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position in options (0 for performed_time) or -1 for any other
            // key; an unknown key is skipped, so extra fields never fail the parse.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader, errors)
                        `performedTime$_set` = true
                    } else {
                        performedTime = value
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
        // Example: {} leaves both the value and the flag unset and adds a missing-property error;
        // {"performed_time": null} sets the flag and skips this check.
        if (performedTime == null && !`performedTime$_set`) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! relies on the checks above having sent any absent or null value into errors.
        return PerformedBlock.PerformedRest(performedTime!!)
    }

    override fun toJson(writer: JsonWriter, value_: PerformedBlock.PerformedRest?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value_.performedTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("PerformedBlock.PerformedRest").append(')')
        }
}
