/*
 * Moshi adapter that reads and writes FeaturedWorkout as a JSON object with three required string
 * fields. fromJson walks the object once, matches names against options by index and skips unknown
 * names. It collects every explicit-null or missing-field problem through JsonErrorCollector into
 * one set instead of stopping at the first. Only after the whole object is consumed does it either
 * throw one JsonDataException or build the instance. toJson writes the three fields in a fixed
 * order through the shared string adapter.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeaturedWorkoutJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedWorkout>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for base_activity_slug,
     * 1 for title, 2 for label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "base_activity_slug",
    "title", 
    "label")

    /**
     * One String adapter is shared by all three fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseActivitySlug")

    public override fun toString(): String = "GeneratedJsonAdapter(FeaturedWorkout)"

    public override fun fromJson(reader: JsonReader): FeaturedWorkout {
        var baseActivitySlug: String? = null
        var title: String? = null
        var label: String? = null
        // A flag set to 1 marks a field whose JSON value was an explicit null, so the checks after
        // the loop do not report that field again as missing.
        var mutable_baseActivitySlug_isSet = 0
        var mutable_title_isSet = 0
        var mutable_label_isSet = 0
        // Each collector call returns a set that is stored back here, so problems accumulate
        // across all fields.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name and its value are both skipped, so extra keys do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val cur = stringAdapter.fromJson(reader)
                    if (cur == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "baseActivitySlug",
                            "base_activity_slug",
                            reader,
                            errors,
                        )
                        // Marks the null as already reported. continue skips the assignment and
                        // leaves the field null.
                        mutable_baseActivitySlug_isSet = 1
                        continue
                    }
                    baseActivitySlug = cur
                }
                1 -> {
                    val cur = stringAdapter.fromJson(reader)
                    if (cur == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors,
                        )
                        mutable_title_isSet = 1
                        continue
                    }
                    title = cur
                }
                2 -> {
                    val cur = stringAdapter.fromJson(reader)
                    if (cur == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "label",
                            "label",
                            reader,
                            errors,
                        )
                        mutable_label_isSet = 1
                        continue
                    }
                    label = cur
                }
            }
        }
        reader.endObject()

        // Fires only when the key never appeared. Absent: flag 0, inv() -1, -1 and 1 is 1, so it
        // reports. Explicit null: flag 1, inv() -2, -2 and 1 is 0, so it stays silent.
        if (!(mutable_baseActivitySlug_isSet.inv() and (if (baseActivitySlug ==
                null) 1 else 0) == 0)) {
            errors = JsonErrorCollector.missingProperty(
                "baseActivitySlug",
                "base_activity_slug",
                reader,
                errors,
            )
        }

        if (!(mutable_title_isSet.inv() and (if (title == null) 1 else 0) == 0)) {
            errors = JsonErrorCollector.missingProperty(
                "title",
                "title",
                reader,
                errors,
            )
        }

        if (!(mutable_label_isSet.inv() and (if (label == null) 1 else 0) == 0)) {
            errors = JsonErrorCollector.missingProperty(
                "label",
                "label",
                reader,
                errors,
            )
        }

        // All collected problems surface together in one exception, one message per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only when no error was collected; the !! operators assume that every field then
        // holds a value.
        return FeaturedWorkout(baseActivitySlug!!, title!!, label!!)
    }

    public override fun toJson(writer: JsonWriter, value: FeaturedWorkout?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written under the same names used in options, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("base_activity_slug")
        stringAdapter.toJson(writer, value.baseActivitySlug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
