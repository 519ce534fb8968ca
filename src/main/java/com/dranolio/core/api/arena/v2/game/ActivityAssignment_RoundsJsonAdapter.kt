/*
 * Reads and writes the Rounds variant as a JSON object whose only known key, rounds, holds a list
 * parsed by a Moshi List adapter for Round. fromJson ignores other keys, then throws a single
 * JsonDataException if rounds was null or absent. toJson writes the one key and rejects a null
 * value.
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

public class ActivityAssignment_RoundsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityAssignment.Rounds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rounds")

    private val roundsAdapter: JsonAdapter<List<Round>> = moshi.adapter(Types.newParameterizedType(List::class.java, Round::class.java), emptySet(), "rounds")

    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("ActivityAssignment.Rounds").append(')')
        }

    public override fun fromJson(reader: JsonReader): ActivityAssignment.Rounds {
        var rounds: List<Round>? = null
        // True only when rounds arrived as an explicit null, so the absence check after the loop
        // does not add a second message.
        var rounds_set: Boolean = false
        // Collects every problem so that all of them are reported together
        var error__: Set<String> = emptySet()
        reader.beginObject()
        while(reader.hasNext()) {
            // Any key other than rounds gives -1 and is skipped with its value. Extra keys in the
            // object, including any type label sent alongside the fields, therefore cause no
            // error.
            when(reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = roundsAdapter.fromJson(reader)
                    if (value == null) {
                        error__ = JsonErrorCollector.unexpectedNull("rounds", "rounds", reader, error__)
                        rounds_set = true
                    } else {
                        rounds = value
                    }
                }
            }
        }
        reader.endObject()
        if(rounds == null && !rounds_set) {
            error__ = JsonErrorCollector.missingProperty("rounds", "rounds", reader,
                error__)
        }
        if(error__.size != 0) {
            throw JsonDataException(error__.joinToString("\n"))
        }
        // Reached only with no collected errors; the !! depends on a null rounds having added a
        // message above.
        return ActivityAssignment.Rounds(
            rounds = rounds!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: ActivityAssignment.Rounds?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rounds")
        this.roundsAdapter.toJson(writer, value.rounds)
        writer.endObject()
    }
}
