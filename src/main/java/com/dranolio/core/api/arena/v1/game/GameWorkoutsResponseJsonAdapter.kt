/*
 * Converts GameWorkoutsResponse to and from a JSON object with two required list keys, "workouts"
 * and "filters", each handled by a list adapter built from the shared Moshi instance. fromJson
 * reads keys in any order and skips unknown ones. For either list, it passes an explicit null or
 * an absent key to JsonErrorCollector, threading one error set through every call. It throws only
 * after the whole object is consumed, so problems with both keys can surface in one exception.
 * toJson writes the keys in fixed order, workouts then filters.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GameWorkoutsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameWorkoutsResponse>() {
    /**
     * The order matters: selectName returns 0 for "workouts" and 1 for "filters", matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workouts", "filters")

    private val workoutsAdapter: JsonAdapter<List<WorkoutSummary>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutSummary::class.java),
        emptySet(), "workouts")

    private val filtersAdapter: JsonAdapter<List<WorkoutFilter>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutFilter::class.java),
        emptySet(), "filters")

    public override fun fromJson(reader: JsonReader): GameWorkoutsResponse {
        var workouts: List<WorkoutSummary>? = null
        // Each seen flag is set only on an explicit null, so a key that was present but null goes
        // through unexpectedNull and not also through missingProperty.
        var seenWorkouts: Boolean = false
        var filters: List<WorkoutFilter>? = null
        var seenFilters: Boolean = false
        reader.beginObject()
        var errors: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = workoutsAdapter.fromJson(reader)
                    if (value == null) {
                        seenWorkouts = true
                        errors = JsonErrorCollector.unexpectedNull("workouts", "workouts", reader, errors)
                    } else {
                        workouts = value
                    }
                }
                1 -> {
                    val value = filtersAdapter.fromJson(reader)
                    if (value == null) {
                        seenFilters = true
                        errors = JsonErrorCollector.unexpectedNull("filters", "filters", reader, errors)
                    } else {
                        filters = value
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

        // For example, {"filters": []} leaves workouts null and seenWorkouts false, so only the
        // workouts key goes to missingProperty.
        if (workouts == null && !seenWorkouts) {
            errors = JsonErrorCollector.missingProperty("workouts", "workouts", reader, errors)
        }
        if (filters == null && !seenFilters) {
            errors = JsonErrorCollector.missingProperty("filters", "filters", reader, errors)
        }
        if (errors.size > 0) {
            // All collected messages go into one exception, one per line.
            throw JsonDataException(errors.joinToString("\n"))
        }


        @Suppress("RemoveRedundantCallsOfConversionMethods")
        return GameWorkoutsResponse(
            workouts = workouts as List<WorkoutSummary>,
            filters = filters as List<WorkoutFilter>
        )
    }

    public override fun toJson(writer: JsonWriter, value: GameWorkoutsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workouts")
        workoutsAdapter.toJson(writer, value.workouts)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GameWorkoutsResponse)"
}
