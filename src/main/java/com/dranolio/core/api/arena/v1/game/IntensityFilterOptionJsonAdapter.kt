/*
 * Parses and writes IntensityFilterOption objects whose JSON holds a required "scope" and a
 * required "workout_slugs" string list. fromJson sends each key, by its index in options, to the
 * matching adapter and skips unknown keys. For either field it tells an explicit null, flagged
 * through its seen variable, apart from a missing key, and feeds both cases into one error set.
 * After the object is closed, a non-empty set becomes a single JsonDataException joined by
 * newlines; otherwise both values are cast to non-null and passed to the constructor. toJson
 * refuses a null value and emits scope before workout_slugs.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class IntensityFilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<IntensityFilterOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scope", "workout_slugs")

    private val workoutIntensityAdapter: JsonAdapter<WorkoutIntensity> =
        moshi.adapter(WorkoutIntensity::class.java, emptySet(), "scope")

    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "workoutSlugs")

    public override fun fromJson(reader: JsonReader): IntensityFilterOption {
        var scope: WorkoutIntensity? = null
        var seenScope: Boolean = false
        var workoutSlugs: List<String>? = null
        var seenWorkoutSlugs: Boolean = false
        reader.beginObject()
        var errors: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = workoutIntensityAdapter.fromJson(reader)
                    if (value == null) {
                        seenScope = true
                        errors = JsonErrorCollector.unexpectedNull("scope", "scope", reader, errors)
                    } else {
                        scope = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        seenWorkoutSlugs = true
                        // The first argument is the Kotlin property name and the second the JSON
                        // key; for this field the two differ, unlike for scope.
                        errors = JsonErrorCollector.unexpectedNull("workoutSlugs", "workout_slugs", reader, errors)
                    } else {
                        workoutSlugs = value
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

        // For example, {"scope": null} sets seenScope, so scope is reported once as an unexpected
        // null, while workout_slugs, never seen, goes to missingProperty.
        if (scope == null && !seenScope) {
            errors = JsonErrorCollector.missingProperty("scope", "scope", reader, errors)
        }
        if (workoutSlugs == null && !seenWorkoutSlugs) {
            errors = JsonErrorCollector.missingProperty("workoutSlugs", "workout_slugs", reader, errors)
        }
        if (errors.size > 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }


        @Suppress("RemoveRedundantCallsOfConversionMethods")
        return IntensityFilterOption(
            scope = scope as WorkoutIntensity,
            workoutSlugs = workoutSlugs as List<String>
        )
    }

    public override fun toJson(writer: JsonWriter, value: IntensityFilterOption?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scope")
        workoutIntensityAdapter.toJson(writer, value.scope)
        writer.name("workout_slugs")
        listOfNullableEAdapter.toJson(writer, value.workoutSlugs)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(IntensityFilterOption)"
}
