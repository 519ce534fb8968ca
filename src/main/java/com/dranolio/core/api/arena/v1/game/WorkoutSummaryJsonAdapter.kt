/*
 * Converts a WorkoutSummary to and from a JSON object with six required keys: slug, title,
 * subtitle, length, intensity and focus. fromJson matches keys by index into the options list,
 * parses each value with a delegate adapter looked up from Moshi in the constructor, and discards
 * any other key. toJson writes the six keys back in that same order. Missing keys and explicit
 * nulls are passed to JsonErrorCollector, and the messages it returns are raised together as a
 * JsonDataException only after the object has been read to its end.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class WorkoutSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutSummary>() {
    /**
     * Branch numbers in fromJson are positions in this list: slug is 0 and focus is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "subtitle",
        "length",
        "intensity", "focus")

    /**
     * Shared by the three string fields; the "slug" argument only labels a failed adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

    /**
     * Enum values are parsed by whatever adapter Moshi has for WorkoutIntensity and WorkoutFocus.
     */
    private val workoutIntensityAdapter: JsonAdapter<WorkoutIntensity> =
        moshi.adapter(WorkoutIntensity::class.java, emptySet(), "intensity")

    private val workoutFocusAdapter: JsonAdapter<WorkoutFocus> =
        moshi.adapter(WorkoutFocus::class.java, emptySet(), "focus")

    override fun fromJson(reader: JsonReader): WorkoutSummary? {
        // The _set flags record a key that arrived as null, so the checks after endObject can tell
        // it apart from a key that never arrived.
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

        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the six, such as the assignment and match_setup of a full
                    // workout object, land here and are skipped whole, value included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val temp_slug = stringAdapter.fromJson(reader)
                    if (temp_slug == null) {
                        // Explicit null for a non-null property
                        missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperty)
                        // The flag suppresses a later missing message for slug, and continue keeps
                        // the null out of the holder.
                        slug_set = true
                        continue
                    }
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
            }
        }

        // The closing brace is consumed before the checks, so every key has been seen when absence
        // is judged.
        reader.endObject()

        // Required properties that never appeared in the object
        if ((slug == null && !slug_set)) {
            missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
        }

        // For {"slug":"s","length":3}, title, subtitle, intensity and focus have null holders and
        // unset flags, so each reaches a missing call here or below.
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

        // Any gathered message stops construction; the messages are joined one per line into a
        // single exception.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        // Each !! depends on a null holder having produced a message above, which then throws
        // before this point.
        return WorkoutSummary(
            slug = slug!!,
            title = title!!,
            subtitle = subtitle!!,
            length = length!!,
            intensity = intensity!!,
            focus = focus!!
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutSummary?) {
        // Writing a null summary fails fast instead of emitting JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are always written, in options order, through the same delegate adapters
        // that fromJson uses.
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

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutSummary)"
}
