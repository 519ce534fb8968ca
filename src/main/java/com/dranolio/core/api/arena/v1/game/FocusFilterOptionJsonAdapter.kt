/*
 * Reads and writes FocusFilterOption as a JSON object with the keys scope and workout_slugs,
 * handing each value to an adapter that Moshi resolves once at construction. fromJson walks the
 * object key by key and collects every null or missing required field into one error set. It
 * throws a single JsonDataException after the closing brace rather than failing on the first
 * problem. toJson writes both keys in a fixed order and refuses a null object.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FocusFilterOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FocusFilterOption>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 is scope, 1 is workout_slugs, and -1
     * is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scope", "workout_slugs")

    private val workoutFocusAdapter: JsonAdapter<WorkoutFocus> =
        moshi.adapter(WorkoutFocus::class.java, emptySet(), "scope")

    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "workoutSlugs"
        )

    override fun fromJson(reader: JsonReader): FocusFilterOption {
        var errors: Set<String> = emptySet()
        var scope: WorkoutFocus? = null
        var workoutSlugs: List<String>? = null
        var scopeSet = false
        var workoutSlugsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = workoutFocusAdapter.fromJson(reader)
                    if (value == null) {
                        // collects the error for a null value
                        errors = JsonErrorCollector.unexpectedNull("scope", "scope", reader, errors)
                        // Marking the field as seen keeps the later missing-property check from
                        // adding a second error for the same key.
                        scopeSet = true
                    } else {
                        scope = value
                    }
                    continue
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("workoutSlugs", "workout_slugs", reader, errors)
                        workoutSlugsSet = true
                    } else {
                        workoutSlugs = value
                    }
                    continue
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // collects the errors for missing properties
        if (!scopeSet && scope == null) {
            errors = JsonErrorCollector.missingProperty("scope", "scope", reader, errors)
        }
        if (!workoutSlugsSet && workoutSlugs == null) {
            errors = JsonErrorCollector.missingProperty("workoutSlugs", "workout_slugs", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A null field has already added an error and forced the throw above, so these !! depend
        // only on every collector call leaving errors non-empty.
        val result = FocusFilterOption(
            scope = scope!!,
            workoutSlugs = workoutSlugs!!
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: FocusFilterOption?) {
        if (value == null) {
            // Nullable values must go through nullSafe(); this adapter only writes objects that
            // are present.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scope")
        workoutFocusAdapter.toJson(writer, value.scope)
        writer.name("workout_slugs")
        listOfNullableEAdapter.toJson(writer, value.workoutSlugs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FocusFilterOption)"
}
