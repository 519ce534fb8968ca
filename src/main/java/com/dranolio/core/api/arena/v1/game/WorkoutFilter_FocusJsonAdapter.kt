/*
 * Handles WorkoutFilter.Focus in JSON, the variant chosen for target "focus", and routes the list
 * through Moshi's adapter for List<FocusFilterOption>. Parsing tolerates extra keys and gathers
 * errors for an absent or null "options", then throws them together. Writing emits just the
 * options field.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class WorkoutFilter_FocusJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutFilter.Focus>() {
    /**
     * This is the name table for selectName, with "options" at index 0. fromJson reaches it as
     * this.options because it declares a local of the same name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val optionsAdapter: JsonAdapter<List<FocusFilterOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FocusFilterOption::class.java), emptySet(), "options")

    public override fun toString(): String = "GeneratedJsonAdapter(WorkoutFilter.Focus)"

    public override fun fromJson(reader: JsonReader): WorkoutFilter.Focus {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var options: List<FocusFilterOption>? = null
        var optionsSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A repeated "options" key replaces the earlier list. If an earlier one was
                    // null, its error remains and decoding still fails.
                    options = optionsAdapter.fromJson(reader)
                    if (options == null) {
                        errors = JsonErrorCollector.unexpectedNull("options", "options", reader, errors)
                        optionsSet = true
                        continue
                    }
                }
            }
        }
        reader.endObject()
        if (options == null && !optionsSet) {
            errors = JsonErrorCollector.missingProperty("options", "options", reader, errors)
        }
        // Example: {"target":"focus","options":[]} yields Focus(options = []) since target is
        // skipped, while {"target":"focus"} goes through the missing-property branch instead.
        return if (errors.isEmpty()) {
            WorkoutFilter.Focus(
                options = options!!,
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: WorkoutFilter.Focus?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
