/*
 * Reads and writes FreeSessionUnlockedWorkoutsDuration as a JSON object whose four keys are all
 * required. One int adapter serves min and max, and one String adapter serves title and mins_text.
 * fromJson gathers every null or missing field into a set before throwing a single
 * JsonDataException, so a payload that lacks both min and title reports both. toJson writes the
 * keys in the options order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class FreeSessionUnlockedWorkoutsDurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<FreeSessionUnlockedWorkoutsDuration>() {
    /**
     * Indexes 0 to 3 from selectName map to min, max, title and mins_text in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "title",
            "mins_text")

    /**
     * Built from the primitive int type and shared by min and max; nothing here requires min to be
     * at most max.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "min")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): FreeSessionUnlockedWorkoutsDuration {
        // Holds every problem found so far; each JsonErrorCollector call returns the set to keep.
        var errors: Set<String> = emptySet()
        var min: Int? = null
        var max: Int? = null
        var title: String? = null
        var minsText: String? = null
        // Each seen flag records a key that was present with a null value, which stops the same
        // field from also being reported as missing.
        var seenMin = false
        var seenMax = false
        var seenTitle = false
        var seenMinsText = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    // A JSON null for min is logged as an error rather than thrown, so the later
                    // keys are still read.
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("min", "min", reader, errors)
                        seenMin = true
                    } else {
                        min = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("max", "max", reader, errors)
                        seenMax = true
                    } else {
                        max = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        seenTitle = true
                    } else {
                        title = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The Kotlin name and the JSON name differ here, minsText and mins_text,
                        // and both are passed on.
                        errors = JsonErrorCollector.unexpectedNull("minsText", "mins_text", reader, errors)
                        seenMinsText = true
                    } else {
                        minsText = result
                    }
                }
                -1 -> {
                    // Unrecognised keys and their values are consumed, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in field order after endObject; a key that was never read leaves its flag
        // false and its value null.
        if (!seenMin && min == null) errors = JsonErrorCollector.missingProperty("min", "min", reader, errors)
        if (!seenMax && max == null) errors = JsonErrorCollector.missingProperty("max", "max", reader, errors)
        if (!seenTitle && title == null) errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        if (!seenMinsText && minsText == null) errors = JsonErrorCollector.missingProperty("minsText", "mins_text", reader,
                errors)
        // Any error stops the parse before construction; for example, a payload missing both min
        // and max yields a two-line message.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return FreeSessionUnlockedWorkoutsDuration(
                min = min!!,
                max = max!!,
                title = title!!,
                minsText = minsText!!
                )
    }

    override fun toJson(writer: JsonWriter, value: FreeSessionUnlockedWorkoutsDuration?) {
        // Writing null directly is refused; wrapping the adapter with nullSafe handles nulls
        // instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("mins_text")
        stringAdapter.toJson(writer, value.minsText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeSessionUnlockedWorkoutsDuration)"
}
