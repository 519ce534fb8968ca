/*
 * Converts between a JSON object and PerformedRounds. performed_time is decoded as an Int, and
 * performed_blocks as a list whose elements go to whatever adapter the Moshi instance holds for
 * PerformedBlock. Errors for null or absent fields are gathered into one set and thrown together
 * after the object closes, so the constructor sees only non-null values. toJson writes both keys
 * in table order.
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

class PerformedRoundsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedRounds>() {

    private val options = JsonReader.Options.of(
        "performed_time",
        "performed_blocks"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "performedTime")
    /**
     * Built from a List<PerformedBlock> parameterized type, so Moshi pairs its list adapter with
     * the PerformedBlock adapter. It is requested once here and reused on every call.
     */
    private val listOfPerformedBlockAdapter: JsonAdapter<List<PerformedBlock>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PerformedBlock::class.java),
        emptySet(),
        "performedBlocks"
    )

    override fun fromJson(reader: JsonReader): PerformedRounds {
        var performedTime: Int? = null
        var performedBlocks: List<PerformedBlock>? = null

        reader.beginObject()
        var errors: Set<String> = emptySet()
        var performedTimeMissing = false
        var performedBlocksMissing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader, errors)
                        performedTimeMissing = true
                    } else {
                        performedTime = fromJson
                    }
                }
                1 -> {
                    // An explicit null list is an error, but an empty array decodes to an empty
                    // list and passes.
                    val fromJson = listOfPerformedBlockAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedBlocks", "performed_blocks", reader, errors)
                        performedBlocksMissing = true
                    } else {
                        performedBlocks = fromJson
                    }
                }
            }
        }
        reader.endObject()
        if (!performedTimeMissing && performedTime == null) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        // Same rule as the performed_time check: the error is added only if the list is still null
        // and was not already reported as an explicit null. With Boolean operands, `and` gives the
        // same result as &&.
        if ((performedBlocks == null) and !performedBlocksMissing) {
            errors = JsonErrorCollector.missingProperty("performedBlocks", "performed_blocks", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Example: {"performed_time": 30, "performed_blocks": []} passes every check and builds a
        // round with no blocks.
        return PerformedRounds(
            performedTime = performedTime!!,
            performedBlocks = performedBlocks!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PerformedRounds?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)
        writer.name("performed_blocks")
        // The list adapter writes the array and hands each block to the element adapter.
        listOfPerformedBlockAdapter.toJson(writer, value.performedBlocks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PerformedRounds)"
    }
}
