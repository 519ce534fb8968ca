/*
 * Reads and writes a GameWorkoutResponse as a JSON object with a single required "workout" key,
 * handing the nested value to the Workout adapter taken from the Moshi instance at construction.
 * fromJson walks the object's keys, keeps the last non-null workout, and passes null and
 * missing-key problems into one error set. If that set is non-empty before the result is built, it
 * throws a single JsonDataException. toJson requires a non-null value and always writes exactly
 * that one key.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GameWorkoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameWorkoutResponse>() {
    /**
     * For "workout", selectName returns index 0 in this table, and it returns -1 for any unmatched
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workout")

    private val workoutAdapter: JsonAdapter<Workout> = moshi.adapter(Workout::class.java, emptySet(),
        "workout")

    public override fun fromJson(reader: JsonReader): GameWorkoutResponse {
        var workout: Workout? = null
        // Set only when the key was present but null, so the missing-property check below is not
        // also run for it.
        var seenWorkout: Boolean = false
        reader.beginObject()
        var errors: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = workoutAdapter.fromJson(reader)
                    if (value == null) {
                        seenWorkout = true
                        errors = JsonErrorCollector.unexpectedNull("workout", "workout", reader, errors)
                    } else {
                        workout = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (workout == null && !seenWorkout) {
            errors = JsonErrorCollector.missingProperty("workout", "workout", reader, errors)
        }
        if (errors.size > 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }


        @Suppress("RemoveRedundantCallsOfConversionMethods")
        return GameWorkoutResponse(
            workout = workout as Workout
        )
    }

    public override fun toJson(writer: JsonWriter, value: GameWorkoutResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workout")
        workoutAdapter.toJson(writer, value.workout)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GameWorkoutResponse)"
}
