/*
 * Converts PerformedRound to and from a JSON object with the keys performed_time, performed_blocks
 * and points. The first two are required and go through the Int and list adapters with null and
 * missing checks. points is optional and is taken as read, so an absent key and an explicit null
 * both leave it null. All errors are gathered and raised as one JsonDataException after endObject,
 * and toJson writes all three keys in the order of options.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PerformedRoundJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedRound>() {
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time",
        "performed_blocks", "points")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "performedTime")
    /**
     * Types.newParameterizedType builds the List<PerformedBlock> type, so Moshi returns a list
     * adapter that hands each element to the PerformedBlock adapter it resolves.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<PerformedBlock>> = moshi.adapter<List<PerformedBlock>>(Types.newParameterizedType(List::class.java, PerformedBlock::class.java),
        emptySet(), "performedBlocks")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, unlike the
     * primitive Int adapter used for performed_time.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "points")

    override fun fromJson(reader: JsonReader): PerformedRound {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var performedTime: Int? = null
        var `performedTime$_set`: Boolean = false
        var performedBlocks: List<PerformedBlock>? = null
        var `performedBlocks$_set`: Boolean = false
        // No set flag is kept for points, because a missing value is not an error and null is
        // already its default.
        var points: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedBlocks", "performed_blocks", reader, errors)
                        `performedBlocks$_set` = true
                    } else {
                        performedBlocks = value
                    }
                }
                // Example: "points": null and a missing points key both end with points null,
                // while "points": 7 gives 7.
                2 -> points = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (performedTime == null && !`performedTime$_set`) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        // An empty array is a valid value here; only an absent or null performed_blocks produces
        // an error.
        if (performedBlocks == null && !`performedBlocks$_set`) {
            errors = JsonErrorCollector.missingProperty("performedBlocks", "performed_blocks", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PerformedRound(
            performedTime = performedTime!!,
            performedBlocks = performedBlocks!!,
            points = points,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PerformedRound?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value_.performedTime)
        writer.name("performed_blocks")
        listOfNullableEAdapter.toJson(writer, value_.performedBlocks)
        writer.name("points")
        // When points is null, the writer's serializeNulls setting decides whether the key appears
        // in the output.
        nullableIntAdapter.toJson(writer, value_.points)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PerformedRound").append(')')
        }
}
