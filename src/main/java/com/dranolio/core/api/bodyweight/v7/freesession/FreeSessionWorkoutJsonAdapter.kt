/*
 * Moshi adapter that converts FreeSessionWorkout to and from an object with the single key
 * selected_workout, handing the value to the SelectedWorkout adapter. While reading, it records
 * problems instead of failing at once, and throws one JsonDataException after the object is
 * closed. It treats an explicit null and an absent key as separate errors. Unknown keys are
 * skipped.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class FreeSessionWorkoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreeSessionWorkout>() {
    /**
     * selectName returns index 0 for selected_workout, which is the branch below; changing the
     * order of names would change the branch numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selected_workout")

    private val selectedWorkoutAdapter: JsonAdapter<SelectedWorkout> = moshi.adapter(
        SelectedWorkout::class.java,
        emptySet(), "selectedWorkout"
    )

    override fun fromJson(reader: JsonReader): FreeSessionWorkout {
        var errors: Set<String> = emptySet()
        var selectedWorkout: SelectedWorkout? = null
        // Separates an explicit null, which is already reported, from an absent key, so the check
        // after the loop does not report the field twice.
        var selectedWorkoutSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, a later non-null value overwrites an earlier one, but
                // an earlier null stays recorded and still makes the read fail.
                0 -> {
                    val value = selectedWorkoutAdapter.fromJson(reader)
                    if (value == null) {
                        // Record the explicit null and keep reading to collect all errors.
                        errors = JsonErrorCollector.unexpectedNull("selectedWorkout", "selected_workout", reader, errors)
                        selectedWorkoutSetToNull = true
                    } else {
                        selectedWorkout = value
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
        if (selectedWorkout == null && !selectedWorkoutSetToNull) {
            errors = JsonErrorCollector.missingProperty("selectedWorkout", "selected_workout", reader, errors)
        }
        // Example: {} gives one missing-property message and {"selected_workout": null} gives one
        // unexpected-null message; in both cases no object is built.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! relies on the checks above having thrown whenever no non-null value was read.
        return FreeSessionWorkout(
            selectedWorkout = selectedWorkout!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeSessionWorkout?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected_workout")
        selectedWorkoutAdapter.toJson(writer, value.selectedWorkout)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FreeSessionWorkout").append(')')
    }
}
