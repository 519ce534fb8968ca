/*
 * Reads and writes ActivityAssignment.AmrapRandomized as a JSON object with "time" and "blocks",
 * handing each value to an adapter obtained from Moshi. fromJson scans the object once, storing
 * each field or collecting an error message. Only after the object is closed does it throw a
 * single JsonDataException that holds every collected message, so one failed read reports all
 * problems together.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


import kotlin.KotlinNullPointerException

class ActivityAssignment_AmrapRandomizedJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * selectName returns each key's index in this order: 0 for time and 1 for blocks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("time", "blocks")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "time")

    private val listOfNullableEAdapter: JsonAdapter<List<Block>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java),
            emptySet(), "blocks")

    override fun fromJson(reader: JsonReader): Any {
        var time: Int? = null
        var blocks: List<Block>? = null
        // These flags mark a key that was present but null, so the end check does not also report
        // it as missing.
        var hasFailedTime = false
        var hasFailedBlocks = false
        var exceptionsAccumulated: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        exceptionsAccumulated = JsonErrorCollector.unexpectedNull(
                            "time", "time", reader,
                            exceptionsAccumulated)
                        hasFailedTime = true
                        // The null value has already been consumed, so continue moves to the next
                        // key without storing anything.
                        continue
                    }
                    // A repeated key overwrites the earlier value, but an earlier null keeps its
                    // message, so {"time": null, "time": 5} still fails.
                    time = value
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        exceptionsAccumulated = JsonErrorCollector.unexpectedNull(
                            "blocks", "blocks", reader,
                            exceptionsAccumulated)
                        hasFailedBlocks = true
                        continue
                    }
                    blocks = value
                }
            }
        }
        reader.endObject()
        // A missing property is only reported when no unexpected null was reported for it
        if (time == null && !hasFailedTime) {
            exceptionsAccumulated = JsonErrorCollector.missingProperty(
                "time", "time", reader,
                exceptionsAccumulated)
        }
        if (blocks == null && !hasFailedBlocks) {
            exceptionsAccumulated = JsonErrorCollector.missingProperty(
                "blocks", "blocks", reader,
                exceptionsAccumulated)
        }
        // For example, {"time": null} gives an unexpected-null report for time and a
        // missing-property report for blocks; both are thrown together in one exception, joined by
        // newlines.
        if (exceptionsAccumulated.isNotEmpty()) {
            throw JsonDataException(
                exceptionsAccumulated.joinToString("\n"))
        }
        // This line is reached only when no message was collected.
        return ActivityAssignment.AmrapRandomized(
            time = time!!, blocks = blocks!!)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected here, so callers who need null output must wrap the adapter
        // with nullSafe(); a value of another type fails the cast below.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        }
        val value_ = value as ActivityAssignment.AmrapRandomized
        // Keys are written in the fixed order time then blocks.
        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("blocks")
        listOfNullableEAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.AmrapRandomized)"
}
