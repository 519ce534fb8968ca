/*
 * Converts ExerciseBlacklistSettings to and from a JSON object with eight fixed keys, handing each
 * value to a Moshi adapter that the constructor looks up once per value type. fromJson reads each
 * key by its position in options and stores the decoded value in a nullable local with a matching
 * failed flag. It collects problems in a set instead of stopping at the first one. After the
 * object closes, any key that was never read and never flagged counts as missing, and all problems
 * are thrown together; toJson writes the same keys in the same order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class ExerciseBlacklistSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExerciseBlacklistSettings>() {
    /**
     * The index of each string here is the branch number in fromJson's when, from 0 for name to 7
     * for available_exercises. Reordering these strings without renumbering the branches would
     * send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "subtitle", "visibility", "maximum_selectable", "warning_threshold", "value", "available_exercises")

    /**
     * One adapter serves name, title and subtitle; the trailing "name" only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "visibility")

    /**
     * Shared by maximum_selectable and warning_threshold, so both are decoded under the same Int
     * rules.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "maximumSelectable")

    /**
     * List<String> needs a parameterized type because a plain List class would lose the element
     * type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "value")

    private val listOfExerciseBlacklistItemAdapter: JsonAdapter<List<ExerciseBlacklistItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExerciseBlacklistItem::class.java), emptySet<Annotation>(), "availableExercises")

    override fun fromJson(reader: JsonReader): ExerciseBlacklistSettings {
        // Starts empty and grows with each += (a new set each time), so one bad payload can report
        // several problems at once.
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        var name: String? = null
        // Each failed flag records that the key was present but null, which has already been
        // reported, so the missing-key check after the loop does not report it a second time.
        var nameFailed = false

        var title: String? = null
        var titleFailed = false

        var subtitle: String? = null
        var subtitleFailed = false

        var visibility: Boolean? = null
        var visibilityFailed = false

        var maximumSelectable: Int? = null
        var maximumSelectableFailed = false

        var warningThreshold: Int? = null
        var warningThresholdFailed = false

        var value: List<String>? = null
        var valueFailed = false

        var availableExercises: List<ExerciseBlacklistItem>? = null
        var availableExercisesFailed = false

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->
                    {
                        val fromJson = stringAdapter.fromJson(reader)
                        // For example, "name": null adds an unexpectedNull error, sets nameFailed
                        // and leaves name null. If name appears again later with a string, the
                        // string is kept but the earlier error still makes the parse fail.
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("name", "name", reader)
                            nameFailed = true
                        } else {
                            name = fromJson
                        }
                    }
                1 ->
                    {
                        val fromJson = stringAdapter.fromJson(reader)
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("title", "title", reader)
                            titleFailed = true
                        } else {
                            title = fromJson
                        }
                    }
                2 ->
                    {
                        val fromJson = stringAdapter.fromJson(reader)
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("subtitle", "subtitle", reader)
                            subtitleFailed = true
                        } else {
                            subtitle = fromJson
                        }
                    }
                3 ->
                    {
                        val fromJson = booleanAdapter.fromJson(reader)
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("visibility", "visibility", reader)
                            visibilityFailed = true
                        } else {
                            visibility = fromJson
                        }
                    }
                4 ->
                    {
                        val fromJson = intAdapter.fromJson(reader)
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("maximumSelectable", "maximum_selectable", reader)
                            maximumSelectableFailed = true
                        } else {
                            maximumSelectable = fromJson
                        }
                    }
                5 ->
                    {
                        val fromJson = intAdapter.fromJson(reader)
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("warningThreshold", "warning_threshold", reader)
                            warningThresholdFailed = true
                        } else {
                            warningThreshold = fromJson
                        }
                    }
                6 ->
                    {
                        val fromJson = listOfStringAdapter.fromJson(reader)
                        if (fromJson == null) {
                            // The error names the property "value_" and the JSON key "value",
                            // which are kept as they stand.
                            errors += Util.unexpectedNull("value_", "value", reader)
                            valueFailed = true
                        } else {
                            value = fromJson
                        }
                    }
                7 ->
                    {
                        val fromJson = listOfExerciseBlacklistItemAdapter.fromJson(reader)
                        if (fromJson == null) {
                            errors += Util.unexpectedNull("availableExercises", "available_exercises", reader)
                            availableExercisesFailed = true
                        } else {
                            availableExercises = fromJson
                        }
                    }
            }
        }
        // The object is closed before the checks below, so the reader has consumed the whole
        // object even when the parse fails.
        reader.endObject()
        // A key counts as missing only if it was never read and never flagged null; the same rule
        // is repeated for each of the eight keys.
        if (!nameFailed && name == null) {
            errors += Util.missingProperty("name", "name", reader)
        }
        if (!titleFailed && title == null) {
            errors += Util.missingProperty("title", "title", reader)
        }
        if (!subtitleFailed && subtitle == null) {
            errors += Util.missingProperty("subtitle", "subtitle", reader)
        }
        if (!visibilityFailed && visibility == null) {
            errors += Util.missingProperty("visibility", "visibility", reader)
        }
        if (!maximumSelectableFailed && maximumSelectable == null) {
            errors += Util.missingProperty("maximumSelectable", "maximum_selectable", reader)
        }
        if (!warningThresholdFailed && warningThreshold == null) {
            errors += Util.missingProperty("warningThreshold", "warning_threshold", reader)
        }
        if (!valueFailed && value == null) {
            errors += Util.missingProperty("value_", "value", reader)
        }
        if (!availableExercisesFailed && availableExercises == null) {
            errors += Util.missingProperty("availableExercises", "available_exercises", reader)
        }
        // All problems are joined one per line. For example, a payload with no title and
        // "visibility": null throws with two lines: a missing-property line and an unexpected-null
        // line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // With no errors, every local was set to a non-null value, so each cast succeeds.
            return ExerciseBlacklistSettings(
                name = name as String,
                title = title as String,
                subtitle = subtitle as String,
                visibility = visibility as Boolean,
                maximumSelectable = maximumSelectable as Int,
                warningThreshold =
                warningThreshold as Int,
                value = value as List<String>,
                availableExercises = availableExercises as List<ExerciseBlacklistItem>,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExerciseBlacklistSettings?,
    ) {
        // The root object must be non-null here; nullable values have to go through a nullSafe
        // wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written in the same order, using the JSON names from options,
        // so output from toJson reads back through fromJson.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("visibility")
        booleanAdapter.toJson(writer, value.visibility)

        writer.name("maximum_selectable")
        intAdapter.toJson(writer, value.maximumSelectable)

        writer.name("warning_threshold")
        intAdapter.toJson(writer, value.warningThreshold)

        writer.name("value")
        listOfStringAdapter.toJson(writer, value.value)

        writer.name("available_exercises")
        listOfExerciseBlacklistItemAdapter.toJson(writer, value.availableExercises)

        writer.endObject()
    }

    /**
     * Gives a fixed label to show in logs and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ExerciseBlacklistSettings)"
}
