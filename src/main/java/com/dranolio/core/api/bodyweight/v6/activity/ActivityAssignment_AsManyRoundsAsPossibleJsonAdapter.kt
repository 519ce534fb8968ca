/*
 * Reads and writes the AsManyRoundsAsPossible assignment as a JSON object with "time" and "blocks"
 * properties. fromJson matches keys against a prebuilt Options table and skips unknown keys. Each
 * null or missing field is reported through JsonErrorCollector rather than failing at the first
 * one, and after the object closes a single JsonDataException lists every problem. toJson writes
 * both fields in a fixed order with the same nested adapters.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

internal class ActivityAssignment_AsManyRoundsAsPossibleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityAssignment.AsManyRoundsAsPossible>() {

    /**
     * Index order must match the selectName branches below, where 0 is time and 1 is blocks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time",
        "blocks",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

    private val listOfNullableEAdapter: JsonAdapter<List<Block>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Block::class.java),
        emptySet(),
        "blocks",
    )

    override fun fromJson(reader: JsonReader): ActivityAssignment.AsManyRoundsAsPossible {
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var time: Int? = null
        var blocks: List<Block>? = null
        // 0x1: "time" was read as null, 0x2: "blocks" was read as null
        var tmp_set_time_set_blocks = 0
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. That key and
            // its value are then skipped, so extra properties are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val x = intAdapter.fromJson(reader)
                    if (x == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("time", "time", reader, missingProperty)
                        tmp_set_time_set_blocks = tmp_set_time_set_blocks or 0x1
                    } else {
                        time = x
                    }
                }
                1 -> {
                    val x = listOfNullableEAdapter.fromJson(reader)
                    if (x == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, missingProperty)
                        tmp_set_time_set_blocks = tmp_set_time_set_blocks or 0x2
                    } else {
                        blocks = x
                    }
                }
            }
        }
        reader.endObject()
        // The flag check stops a field that was present but null from being reported a second time
        // as missing. For example, {"time": null} records one unexpectedNull for time and one
        // missing entry for blocks.
        if (tmp_set_time_set_blocks and 0x1 == 0x0 && time == null) {
            missingProperty = JsonErrorCollector.missingProperty("time", "time", reader, missingProperty)
        }
        if (blocks == null) {
            if (tmp_set_time_set_blocks and 0x2 == 0x0) {
                missingProperty = JsonErrorCollector.missingProperty("blocks", "blocks", reader, missingProperty)
            }
        }
        when {
            // Problems are joined one per line. The !! casts in the else branch assume that an
            // empty set means both fields were read.
            missingProperty.isNotEmpty() -> throw JsonDataException(missingProperty.joinToString("\n"))
            else -> return ActivityAssignment.AsManyRoundsAsPossible(
                time = time!!,
                blocks = blocks!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityAssignment.AsManyRoundsAsPossible?): Unit {
        // Null is rejected rather than written as JSON null; callers that need null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.name("blocks")
        listOfNullableEAdapter.toJson(writer, value.blocks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.AsManyRoundsAsPossible)"
}
