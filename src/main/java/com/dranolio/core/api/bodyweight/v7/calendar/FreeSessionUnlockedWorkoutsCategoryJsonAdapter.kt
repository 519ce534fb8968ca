/*
 * Converts FreeSessionUnlockedWorkoutsCategory to and from a JSON object with one required "name"
 * key, using Moshi's String adapter for the value. fromJson records a null or missing name as an
 * error and then throws one JsonDataException. toJson rejects a null value and writes the name
 * back.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class FreeSessionUnlockedWorkoutsCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<FreeSessionUnlockedWorkoutsCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FreeSessionUnlockedWorkoutsCategory {
        var errors: Set<String> = emptySet()
        var name: String? = null
        // Marks an explicit JSON null, so the check after the loop does not also report the name
        // as missing.
        var seenName = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        seenName = true
                    } else {
                        name = result
                    }
                }
                -1 -> {
                    // Any key other than name is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key was neither flagged nor assigned, so it is reported as missing once the
        // object is closed.
        if (!seenName && name == null) errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Construction is reached only when the error set is empty.
        return FreeSessionUnlockedWorkoutsCategory(
                name = name!!
                )
    }

    override fun toJson(writer: JsonWriter, value: FreeSessionUnlockedWorkoutsCategory?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(FreeSessionUnlockedWorkoutsCategory)"
}
