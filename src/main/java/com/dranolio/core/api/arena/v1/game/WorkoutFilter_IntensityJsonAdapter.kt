/*
 * Reads and writes a WorkoutFilter.Intensity as a JSON object whose one required key, "options",
 * holds a list of IntensityFilterOption. fromJson walks the object, hands "options" to a list
 * adapter from Moshi and skips every other key. An absent key or an explicit null is passed to
 * JsonErrorCollector, and any messages it returns are thrown as one JsonDataException after the
 * object is read. toJson writes back the same single key.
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

public class WorkoutFilter_IntensityJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkoutFilter.Intensity>() {
    /**
     * selectName returns an index into this list, so "options" is branch 0 below; a new name needs
     * a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val listOfNullableEAdapter: JsonAdapter<List<IntensityFilterOption>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, IntensityFilterOption::class.java), emptySet(),
            "options")

    override fun fromJson(reader: JsonReader): WorkoutFilter.Intensity? {
        var options: List<IntensityFilterOption>? = null
        var options_set = false

        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and its
                    // whole value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val temp_options = this.listOfNullableEAdapter.fromJson(reader)
                    if (temp_options == null) {
                        // Explicit null for a non-null property
                        missingProperty = JsonErrorCollector.unexpectedNull("options", "options", reader, missingProperty)
                        // Marking the key as seen stops the absence check after endObject from
                        // reporting it again, and continue leaves options null.
                        options_set = true
                        continue
                    }
                    options = temp_options
                }
            }
        }

        reader.endObject()

        // Required property that never appeared in the object
        if ((options == null && !options_set)) {
            missingProperty = JsonErrorCollector.missingProperty("options", "options", reader, missingProperty)
        }

        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return WorkoutFilter.Intensity(
            options = options!!
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutFilter.Intensity?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("options")
        this.listOfNullableEAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutFilter.Intensity)"
}
