/*
 * Reads and writes GameWorkoutResponse for Moshi. fromJson walks the object once, matches each key
 * against options, decodes workout through the Workout adapter it gets from Moshi and skips
 * unknown keys. Problems go into a set through JsonErrorCollector, and once the object closes they
 * are thrown together as one JsonDataException. toJson writes the single workout field.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

//noinspection WeakerAccess
public class GameWorkoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameWorkoutResponse>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 means workout and -1
     * means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf("workout")
    )

    private val workoutAdapter: JsonAdapter<Workout> =
        moshi.adapter(Workout::class.java, emptySet(), "workout")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GameWorkoutResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GameWorkoutResponse {
        var workout0: Workout? = null
        var workoutWasNull = false
        // Problems are collected while reading and reported together afterwards.
        var set0: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val i = workoutAdapter.fromJson(reader)

                    // A JSON null is recorded as an error instead of being thrown at once, so
                    // later fields are still read.
                    if (i == null) {
                        set0 = JsonErrorCollector.unexpectedNull("workout", "workout", reader, set0)
                        workoutWasNull = true
                        // The flag marks the key as present, so the missing-property check below
                        // does not add a second error for the same field.
                        continue
                    }
                    workout0 = i
                }

                else -> Unit
            }
        }

        reader.endObject()
        // For {} a missing-property error is added; for {"workout": null} only the earlier null
        // error is kept; in both cases the read throws below.
        val set = if (workout0 == null && !workoutWasNull) {
            JsonErrorCollector.missingProperty("workout", "workout", reader, set0)
        } else {
            set0
        }

        // The messages are joined with newlines, so one exception lists every problem found.
        if (!set.isEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        val result = GameWorkoutResponse(
            workout = workout0!!
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: GameWorkoutResponse?): Unit {
        // This adapter writes only non-null values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("workout")
        workoutAdapter.toJson(writer, value.workout)
        writer.endObject()
    }
}
