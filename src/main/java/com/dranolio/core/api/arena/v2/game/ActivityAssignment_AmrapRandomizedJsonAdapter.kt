/*
 * Reads and writes the AmrapRandomized variant as a JSON object with the keys time and blocks. It
 * uses Moshi's Int adapter for time and a List adapter for Block elements. fromJson skips other
 * keys and records each value or an explicit null. After endObject it adds messages for missing
 * keys, then throws one JsonDataException listing every collected problem. toJson writes both keys
 * in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class ActivityAssignment_AmrapRandomizedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityAssignment.AmrapRandomized>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "blocks")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

    private val blocksAdapter: JsonAdapter<List<Block>> = moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(), "blocks")

    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("ActivityAssignment.AmrapRandomized").append(')')
        }

    public override fun fromJson(reader: JsonReader): ActivityAssignment.AmrapRandomized {
        var time: Int? = null
        var blocks: List<Block>? = null
        // These flags turn true only for an explicit JSON null, whose message is already recorded,
        // so the checks after the loop do not report the same key twice.
        var time_set: Boolean = false
        var blocks_set: Boolean = false
        // Collects every problem so that all of them are reported together
        var error__: Set<String> = emptySet()
        reader.beginObject()
        while(reader.hasNext()) {
            // Indices follow options: 0 is time, 1 is blocks, and -1 is any other key. A repeated
            // key is parsed again and its last non-null value is kept.
            when(reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("time", "time", reader, error__)
                        time_set = true
                    } else {
                        time = value
                    }
                }
                1 -> {
                    val value = blocksAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, error__)
                        blocks_set = true
                    } else {
                        blocks = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"blocks": []} leaves time null with time_set false, so one missing-property
        // message is added. The size check then throws before the !! below is reached.
        if(time == null && !time_set) {
            error__ = JsonErrorCollector.missingProperty("time", "time", reader,
                error__)
        }
        if(blocks == null && !blocks_set) {
            error__ = JsonErrorCollector.missingProperty("blocks", "blocks", reader,
                error__)
        }
        if(error__.size != 0) {
            throw JsonDataException(error__.joinToString("\n"))
        }
        return ActivityAssignment.AmrapRandomized(
            time = time!!,
            blocks = blocks!!
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: ActivityAssignment.AmrapRandomized?) {
        // Writing null is refused; a nullable slot needs this adapter wrapped with nullSafe().
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        this.intAdapter.toJson(writer, value.time)
        writer.name("blocks")
        this.blocksAdapter.toJson(writer, value.blocks)
        writer.endObject()
    }
}
