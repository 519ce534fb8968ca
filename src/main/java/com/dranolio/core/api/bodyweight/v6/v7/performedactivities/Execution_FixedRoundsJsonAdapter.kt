/*
 * Reads and writes Execution.FixedRounds as a JSON object with keys performed_time and
 * performed_rounds. It uses delegate adapters from the supplied Moshi instance. Parsing first
 * collects every null and missing-key problem, then throws them as one JsonDataException joined by
 * newlines. Writing emits both keys unconditionally.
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

class Execution_FixedRoundsJsonAdapter(moshi: Moshi) : JsonAdapter<Execution.FixedRounds>() {
    /**
     * Key order fixes the indices that fromJson matches: performed_time is 0 and performed_rounds
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "performed_rounds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "performedTime")

    private val listOfNullableEAdapter: JsonAdapter<List<PerformedRounds>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PerformedRounds::class.java),
        emptySet(), "performedRounds")

    override fun toString(): String = "GeneratedJsonAdapter(Execution.FixedRounds)"

    override fun fromJson(reader: JsonReader): Execution.FixedRounds {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var performedTime: Int? = null
        var performedRounds: List<PerformedRounds>? = null
        // Without these flags, an explicit null would also be reported as a missing key after the
        // loop.
        var performedTimeSetToNull = false
        var performedRoundsSetToNull = false
        while (reader.hasNext()) {
            // Keys may arrive in any order. If a key appears twice, the last non-null value wins,
            // and any null occurrence still adds an error.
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
                    // Unknown keys are consumed name and value together, so extra fields in the
                    // payload are ignored rather than rejected.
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
        // For input {"performed_time": null}, the errors set holds an unexpected-null entry for
        // performedTime and a missing-property entry for performedRounds, and both appear in the
        // one exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this line with no errors means both locals were assigned, so the !! operators
        // cannot fail.
        return Execution.FixedRounds(performedTime!!, performedRounds!!)
    }

    override fun toJson(writer: JsonWriter, value: Execution.FixedRounds?) {
        // Writing null needs the adapter wrapped with nullSafe(); here it throws instead.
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
