/*
 * Converts a Workout to and from a JSON object with eight required keys: three strings, an int
 * length, the two enums, an ActivityAssignment and a list of MatchSetup under "match_setup".
 * fromJson reads keys in any order into nullable locals paired with _set flags and skips unknown
 * keys. Only after endObject does it check for absent keys, passing each problem to
 * JsonErrorCollector and throwing the returned messages as one JsonDataException. Each value is
 * parsed by a delegate adapter that is obtained from Moshi once in the constructor and reused on
 * every call. toJson writes all eight keys in the fixed order of the options list.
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

public class WorkoutJsonAdapter(moshi: Moshi) : JsonAdapter<Workout>() {
    /**
     * selectName returns the position of the matched name in this list, which is the number of the
     * when branch below; reordering the list without renumbering the branches would route values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "subtitle",
        "length",
        "intensity", "focus", "assignment", "match_setup")

    /**
     * One String adapter serves slug, title and subtitle; "slug" is only the field name Moshi puts
     * in a lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

    private val workoutIntensityAdapter: JsonAdapter<WorkoutIntensity> =
        moshi.adapter(WorkoutIntensity::class.java, emptySet(), "intensity")

    private val workoutFocusAdapter: JsonAdapter<WorkoutFocus> =
        moshi.adapter(WorkoutFocus::class.java, emptySet(), "focus")

    private val activityAssignmentAdapter: JsonAdapter<ActivityAssignment> =
        moshi.adapter(ActivityAssignment::class.java, emptySet(), "assignment")

    /**
     * Moshi assembles this list adapter from the MatchSetup adapter; the Kotlin name matchSetup,
     * not the wire key, is passed as the field name.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<MatchSetup>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, MatchSetup::class.java), emptySet(),
            "matchSetup")

    override fun fromJson(reader: JsonReader): Workout? {
        // Each property gets a nullable holder and a flag; the flag records that the key appeared
        // with null, which a null holder alone cannot tell apart from the key never appearing.
        var slug: String? = null
        var slug_set = false
        var title: String? = null
        var title_set = false
        var subtitle: String? = null
        var subtitle_set = false
        var length: Int? = null
        var length_set = false
        var intensity: WorkoutIntensity? = null
        var intensity_set = false
        var focus: WorkoutFocus? = null
        var focus_set = false
        var assignment: ActivityAssignment? = null
        var assignment_set = false
        var matchSetup: List<MatchSetup>? = null
        var matchSetup_set = false

        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value, nested objects included, are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val temp_slug = stringAdapter.fromJson(reader)
                    if (temp_slug == null) {
                        // Explicit null for a non-null property
                        missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperty)
                        // Setting the flag keeps the absence check after endObject from adding a
                        // second message for slug, and continue skips the assignment so slug stays
                        // null.
                        slug_set = true
                        continue
                    }
                    // A repeated key overwrites the earlier value; with {"slug":"a","slug":null},
                    // slug keeps "a" but the null is still recorded, so parsing fails.
                    slug = temp_slug
                }

                1 -> {
                    val temp_title = stringAdapter.fromJson(reader)
                    if (temp_title == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
                        title_set = true
                        continue
                    }
                    title = temp_title
                }

                2 -> {
                    val temp_subtitle = stringAdapter.fromJson(reader)
                    if (temp_subtitle == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader,
                            missingProperty)
                        subtitle_set = true
                        continue
                    }
                    subtitle = temp_subtitle
                }

                3 -> {
                    val temp_length = intAdapter.fromJson(reader)
                    if (temp_length == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("length", "length", reader, missingProperty)
                        length_set = true
                        continue
                    }
                    length = temp_length
                }

                4 -> {
                    val temp_intensity = workoutIntensityAdapter.fromJson(reader)
                    if (temp_intensity == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("intensity", "intensity", reader,
                            missingProperty)
                        intensity_set = true
                        continue
                    }
                    intensity = temp_intensity
                }

                5 -> {
                    val temp_focus = workoutFocusAdapter.fromJson(reader)
                    if (temp_focus == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("focus", "focus", reader, missingProperty)
                        focus_set = true
                        continue
                    }
                    focus = temp_focus
                }

                6 -> {
                    val temp_assignment = activityAssignmentAdapter.fromJson(reader)
                    if (temp_assignment == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("assignment", "assignment", reader,
                            missingProperty)
                        assignment_set = true
                        continue
                    }
                    assignment = temp_assignment
                }

                7 -> {
                    val temp_matchSetup = listOfNullableEAdapter.fromJson(reader)
                    if (temp_matchSetup == null) {
                        // Both names go to the collector: matchSetup is the Kotlin property and
                        // match_setup the JSON key.
                        missingProperty = JsonErrorCollector.unexpectedNull("matchSetup", "match_setup",
                            reader, missingProperty)
                        matchSetup_set = true
                        continue
                    }
                    matchSetup = temp_matchSetup
                }
            }
        }

        // endObject consumes the closing brace, so the reader is left just past this object even
        // when the checks below throw.
        reader.endObject()

        // Required properties that never appeared in the object
        if ((slug == null && !slug_set)) {
            missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
        }

        // A key counts as missing only when its holder is null and its flag unset;
        // {"slug":"a","title":null} yields an unexpected-null call for title and missing calls for
        // the other six keys.
        if ((title == null && !title_set)) {
            missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
        }

        if ((subtitle == null && !subtitle_set)) {
            missingProperty = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, missingProperty)
        }

        if ((length == null && !length_set)) {
            missingProperty = JsonErrorCollector.missingProperty("length", "length", reader, missingProperty)
        }

        if ((intensity == null && !intensity_set)) {
            missingProperty = JsonErrorCollector.missingProperty("intensity", "intensity", reader, missingProperty)
        }

        if ((focus == null && !focus_set)) {
            missingProperty = JsonErrorCollector.missingProperty("focus", "focus", reader, missingProperty)
        }

        if ((assignment == null && !assignment_set)) {
            missingProperty = JsonErrorCollector.missingProperty("assignment", "assignment", reader, missingProperty)
        }

        if ((matchSetup == null && !matchSetup_set)) {
            missingProperty = JsonErrorCollector.missingProperty("matchSetup", "match_setup", reader,
                missingProperty)
        }

        // Any messages gathered above are thrown together, one per line, in a single
        // JsonDataException.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        // The !! assertions rely on the checks above having recorded a message for every null
        // holder.
        return Workout(
            slug = slug!!,
            title = title!!,
            subtitle = subtitle!!,
            length = length!!,
            intensity = intensity!!,
            focus = focus!!,
            assignment = assignment!!,
            matchSetup = matchSetup!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Workout?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, and match_setup uses the
        // snake_case key that fromJson expects.
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("length")
        intAdapter.toJson(writer, value.length)

        writer.name("intensity")
        workoutIntensityAdapter.toJson(writer, value.intensity)

        writer.name("focus")
        workoutFocusAdapter.toJson(writer, value.focus)

        writer.name("assignment")
        activityAssignmentAdapter.toJson(writer, value.assignment)

        writer.name("match_setup")
        listOfNullableEAdapter.toJson(writer, value.matchSetup)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Workout)"
}
