/*
 * Converts between JSON objects and Workout values with Moshi, reusing one adapter per field type
 * that is built once from the Moshi instance. fromJson walks the object key by key and keeps
 * values in local vars. It gathers every null or missing required field into a set of messages and
 * throws one JsonDataException that lists them all. A bit mask records whether
 * competition_selection appeared, so the Workout constructor default applies only when that key is
 * absent. toJson writes all seven keys in a fixed order and rejects a null Workout.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WorkoutJsonAdapter(moshi: Moshi) : JsonAdapter<Workout>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches 0 to 6 in fromJson; the JSON keys are snake_case, e.g. competition_selection
     * for competitionSelection.
     */
    private val options = JsonReader.Options.of(
        "slug",
        "title",
        "length",
        "intensity",
        "focus",
        "assignment",
        "competition_selection"
    )

    /**
     * This single String adapter serves both slug and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")
    private val workoutIntensityAdapter: JsonAdapter<WorkoutIntensity> =
        moshi.adapter(WorkoutIntensity::class.java, emptySet(), "intensity")
    private val workoutFocusAdapter: JsonAdapter<WorkoutFocus> =
        moshi.adapter(WorkoutFocus::class.java, emptySet(), "focus")
    private val activityAssignmentAdapter: JsonAdapter<ActivityAssignment> =
        moshi.adapter(ActivityAssignment::class.java, emptySet(), "assignment")
    /**
     * Declared nullable, so a JSON null for competition_selection is accepted rather than reported
     * as an error.
     */
    private val nullableCompetitionSelectionAdapter: JsonAdapter<CompetitionSelection?> =
        moshi.adapter(CompetitionSelection::class.java, emptySet(), "competitionSelection")

    override
    fun fromJson(reader: JsonReader): Workout {
        // -1 has every bit set; bit 0x40 stands for competitionSelection and is cleared once its
        // key is read.
        var mask0 = -1
        // temp variables
        var slug_: String? = null
        var title_: String? = null
        var length_: Int? = null
        var intensity_: WorkoutIntensity? = null
        var focus_: WorkoutFocus? = null
        var assignment_: ActivityAssignment? = null
        var competitionSelection_: CompetitionSelection? = null

        // set when a null value was already reported for the property
        var slugSet = false
        var titleSet = false
        var lengthSet = false
        var intensitySet = false
        var focusSet = false
        var assignmentSet = false

        // Messages accumulate here across all fields, so a payload with several problems reports
        // them together instead of failing on the first one.
        var exceptions: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the last non-null value wins; a null still records an
                    // error even after a good value.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrorCollector.unexpectedNull(
                            "slug",
                            "slug",
                            reader,
                            exceptions
                        )
                        slugSet = true
                    } else {
                        slug_ = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrorCollector.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            exceptions
                        )
                        titleSet = true
                    } else {
                        title_ = value
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrorCollector.unexpectedNull(
                            "length",
                            "length",
                            reader,
                            exceptions
                        )
                        lengthSet = true
                    } else {
                        length_ = value
                    }
                }
                3 -> {
                    val value = workoutIntensityAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrorCollector.unexpectedNull(
                            "intensity",
                            "intensity",
                            reader,
                            exceptions
                        )
                        intensitySet = true
                    } else {
                        intensity_ = value
                    }
                }
                4 -> {
                    val value = workoutFocusAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrorCollector.unexpectedNull(
                            "focus",
                            "focus",
                            reader,
                            exceptions
                        )
                        focusSet = true
                    } else {
                        focus_ = value
                    }
                }
                5 -> {
                    val value = activityAssignmentAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrorCollector.unexpectedNull(
                            "assignment",
                            "assignment",
                            reader,
                            exceptions
                        )
                        assignmentSet = true
                    } else {
                        assignment_ = value
                    }
                }
                6 -> {
                    // The bit is cleared even when the value is null, so an explicit null
                    // overrides the constructor default while an absent key keeps it.
                    competitionSelection_ = nullableCompetitionSelectionAdapter.fromJson(reader)
                    // clear the competitionSelection bit
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        // After the object closes, each required property with no value and no reported null gets
        // a missingProperty message; e.g. "slug": null yields only the unexpectedNull message, not
        // a second one.
        reader.endObject()

        // exceptions
        if (!slugSet && slug_ == null) exceptions = JsonErrorCollector.missingProperty(
            "slug",
            "slug",
            reader,
            exceptions
        )
        if (!titleSet && title_ == null) exceptions = JsonErrorCollector.missingProperty(
            "title",
            "title",
            reader,
            exceptions
        )
        if (!lengthSet && length_ == null) exceptions = JsonErrorCollector.missingProperty(
            "length",
            "length",
            reader,
            exceptions
        )
        if (!intensitySet && intensity_ == null) exceptions = JsonErrorCollector.missingProperty(
            "intensity",
            "intensity",
            reader,
            exceptions
        )
        if (!focusSet && focus_ == null) exceptions = JsonErrorCollector.missingProperty(
            "focus",
            "focus",
            reader,
            exceptions
        )
        if (!assignmentSet && assignment_ == null) exceptions = JsonErrorCollector.missingProperty(
            "assignment",
            "assignment",
            reader,
            exceptions
        )
        // All messages are joined with newlines into one exception, and no Workout is built if any
        // field failed.
        if (exceptions.size > 0) throw JsonDataException(
            exceptions.joinToString("\n")
        )

        // null checks
        slug_!!
        // An empty message set means every required var was filled, so these !! checks cannot
        // throw here; they let the compiler smart-cast the vars to non-null for the constructor
        // calls.
        title_!!
        length_!!
        intensity_!!
        focus_!!
        assignment_!!
        // -1 with bit 0x40 cleared is 0xFFFFFFBF, which is -65, so equality means the key was
        // present and its value, possibly null, is passed explicitly.
        return if (mask0 == -65) {
            Workout(
                slug = slug_,
                title = title_,
                length = length_,
                intensity = intensity_,
                focus = focus_,
                assignment = assignment_,
                competitionSelection = competitionSelection_
            )
        } else {
            // competitionSelection was absent, so its default value is used
            Workout(
                slug = slug_,
                title = title_,
                length = length_,
                intensity = intensity_,
                focus = focus_,
                assignment = assignment_
            )
        }
    }

    override
    fun toJson(writer: JsonWriter, value_: Workout?) {
        if (value_ == null) {
            // A null Workout is rejected rather than written as a JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this fixed order, whatever order they arrived in.
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("intensity")
        workoutIntensityAdapter.toJson(writer, value_.intensity)
        writer.name("focus")
        workoutFocusAdapter.toJson(writer, value_.focus)
        writer.name("assignment")
        activityAssignmentAdapter.toJson(
            writer,
            value_.assignment
        )
        // competition_selection is always named; when its value is null, whether the pair appears
        // follows the writer's serializeNulls setting.
        writer.name("competition_selection")
        nullableCompetitionSelectionAdapter.toJson(
            writer,
            value_.competitionSelection
        )
        writer.endObject()
    }

    override
    fun toString(): String = "GeneratedJsonAdapter(Workout)"
}
