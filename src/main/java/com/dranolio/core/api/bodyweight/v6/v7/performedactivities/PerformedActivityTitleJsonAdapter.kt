/*
 * Converts a performed activity title between its Kotlin object and a JSON object holding a
 * required "text" string and a required "type". Converting the type is left to the adapter Moshi
 * supplies for PerformedActivityTitleType. fromJson reads keys once in any order, collects null
 * and missing problems into one error set, and throws a single JsonDataException if that set is
 * non-empty. Otherwise both values go to the constructor. toJson writes text first, then type.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PerformedActivityTitleJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivityTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    /**
     * This adapter comes from the Moshi instance, so how a type value is read or written, and what
     * happens to an unrecognised one, depends on that adapter.
     */
    private val performedActivityTitleTypeAdapter: JsonAdapter<PerformedActivityTitleType> =
            moshi.adapter(PerformedActivityTitleType::class.java, emptySet(), "type")

    public override fun fromJson(reader: JsonReader): PerformedActivityTitle {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var text: String? = null
        var textWasNull = false
        var type: PerformedActivityTitleType? = null
        // Set when "type" was JSON null, so the absence check does not add a second error for the
        // same key.
        var typeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        textWasNull = true
                    } else {
                        text = read
                    }
                }
                1 -> {
                    // A null from the type adapter is treated like a JSON null: it is recorded as
                    // unexpected and reading goes on.
                    val read = performedActivityTitleTypeAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("type", "type", reader, errors)
                        typeWasNull = true
                    } else {
                        type = read
                    }
                }
            }
        }
        reader.endObject()
        if (!textWasNull && text == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        // Example: {"text":"Morning run"} leaves type null and typeWasNull false, so a
        // missing-property error for type is added.
        if (type == null && !typeWasNull) {
            errors = JsonErrorCollector.missingProperty("type", "type", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PerformedActivityTitle(
                text = text!!,
                type = type!!
                )
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivityTitle?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        performedActivityTitleTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PerformedActivityTitle").append(')') }
}
