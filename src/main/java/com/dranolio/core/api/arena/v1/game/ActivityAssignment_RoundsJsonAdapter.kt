/*
 * Reads and writes ActivityAssignment.Rounds as a JSON object whose only known key, "rounds",
 * holds a list decoded by Moshi's List<Round> adapter. Unknown keys are skipped. A null or absent
 * rounds value becomes a collected message, and that leads to one JsonDataException after the
 * whole object has been read.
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

class ActivityAssignment_RoundsJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("rounds")

    private val listOfNullableEAdapter: JsonAdapter<List<Round>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Round::class.java),
            emptySet(), "rounds")

    override fun fromJson(reader: JsonReader): Any {
        var rounds: List<Round>? = null
        // Marks a rounds key that was present but null, so it is not also reported as missing.
        var hasFailed = false
        var exceptionsAccumulated: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        exceptionsAccumulated = JsonErrorCollector.unexpectedNull(
                            "rounds", "rounds", reader,
                            exceptionsAccumulated)
                        hasFailed = true
                        // Nothing is stored here; if a later duplicate key has a non-null list,
                        // the list is set but this message remains and the read still fails.
                        continue
                    }
                    rounds = value
                }
            }
        }
        reader.endObject()
        // A missing property is only reported when no unexpected null was reported for it
        if (rounds == null && !hasFailed) {
            exceptionsAccumulated = JsonErrorCollector.missingProperty(
                "rounds", "rounds", reader,
                exceptionsAccumulated)
        }
        // For example, {} yields only a missing-property message, while {"rounds": null} yields
        // only an unexpected-null one.
        if (exceptionsAccumulated.isNotEmpty()) {
            throw JsonDataException(
                exceptionsAccumulated.joinToString("\n"))
        }
        // The non-null assertion is reached only when the message set is empty.
        return ActivityAssignment.Rounds(rounds = rounds!!)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected outright; callers who need null output must use nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        }
        // The cast throws ClassCastException for any other ActivityAssignment subtype.
        val value_ = value as ActivityAssignment.Rounds
        writer.beginObject()
        writer.name("rounds")
        listOfNullableEAdapter.toJson(writer, value_.rounds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.Rounds)"
}
