/*
 * Converts between JSON objects and Execution.AsManyRoundsAsPossible values with Moshi's streaming
 * reader and writer. fromJson reads the object's keys in one pass and hands each matched value to
 * a delegate adapter that the Moshi instance supplies at construction. Errors are gathered in a
 * set and thrown together as one JsonDataException after the object closes, so a payload with
 * several faults reports all of them. toJson writes the same two keys in a fixed order through the
 * same delegates.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

class Execution_AsManyRoundsAsPossibleJsonAdapter(moshi: Moshi) :
    JsonAdapter<Execution.AsManyRoundsAsPossible>() {
    /**
     * selectName returns an index into this table: 0 for performed_time and 1 for
     * performed_rounds, which the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "performed_rounds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "performedTime"
    )

    private val listOfNullableEAdapter: JsonAdapter<List<PerformedRounds>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PerformedRounds::class.java
            ),
            emptySet(),
            "performedRounds"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Execution.AsManyRoundsAsPossible)"

    override fun fromJson(reader: JsonReader): Execution.AsManyRoundsAsPossible {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var performedTime: Int? = null
        var performedRounds: List<PerformedRounds>? = null
        // These flags tell a key sent as null apart from a key never sent, so each field gets
        // either an unexpected-null entry or a missing-property entry, never both.
        var performedTimeSetToNull = false
        var performedRoundsSetToNull = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For example, performed_time 30 followed
            // by performed_time null keeps 30 but records an unexpected-null error, so the call
            // still throws.
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader, errors)
                        performedTimeSetToNull = true
                    } else {
                        performedTime = result
                    }
                }
                1 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedRounds", "performed_rounds", reader, errors)
                        performedRoundsSetToNull = true
                    } else {
                        performedRounds = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Moshi's selectName leaves an unmatched name unread, so skipName must come
                    // first. skipValue then drops the whole value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties that were absent (not explicitly null) are reported as missing
        if (!performedTimeSetToNull && performedTime == null) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        if (!performedRoundsSetToNull && performedRounds == null) {
            errors = JsonErrorCollector.missingProperty("performedRounds", "performed_rounds", reader, errors)
        }
        // For input {"performed_rounds": []}, performedTime stays null with its flag unset, so a
        // missing-property entry is added and the call throws here.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! operators assume that every null field added an entry to errors above. With no
        // entries, both values are present.
        return Execution.AsManyRoundsAsPossible(performedTime!!, performedRounds!!)
    }

    override fun toJson(writer: JsonWriter, value: Execution.AsManyRoundsAsPossible?) {
        // Null is rejected rather than written as JSON null; the message points callers to
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)
        writer.name("performed_rounds")
        listOfNullableEAdapter.toJson(writer, value.performedRounds)
        writer.endObject()
    }
}
