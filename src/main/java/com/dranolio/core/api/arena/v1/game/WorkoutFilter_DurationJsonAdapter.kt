/*
 * Decodes and encodes WorkoutFilter.Duration, the body under a "duration" target, and hands the
 * list to Moshi's List<DurationFilterOption> adapter. fromJson walks the object once and skips
 * every key except "options". A missing or null "options" goes into an error set, which becomes
 * one JsonDataException. toJson writes only "options".
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class WorkoutFilter_DurationJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutFilter.Duration>() {
    /**
     * The local var of the same name in fromJson shadows this table, which is why the loop reads
     * this.options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val optionsAdapter: JsonAdapter<List<DurationFilterOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DurationFilterOption::class.java), emptySet(), "options")

    public override fun toString(): String = "GeneratedJsonAdapter(WorkoutFilter.Duration)"

    public override fun fromJson(reader: JsonReader): WorkoutFilter.Duration {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var options: List<DurationFilterOption>? = null
        var optionsSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The "target" label that the polymorphic adapter leaves in the object lands
                    // here and is skipped along with any other unknown key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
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
        // An empty list [] counts as a value. Only an absent key reaches this branch, because a
        // null already set optionsSet.
        if (options == null && !optionsSet) {
            errors = JsonErrorCollector.missingProperty("options", "options", reader, errors)
        }
        return if (errors.isEmpty()) {
            WorkoutFilter.Duration(
                options = options!!,
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: WorkoutFilter.Duration?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
