/*
 * Converts WeekItem to and from JSON, reading and writing both fields through one shared String
 * adapter from Moshi. Reading loops over the object's keys, stores title and description, skips
 * unknown names and then checks both fields, so one call can report an explicit null in one field
 * and an absence in the other together. Any collected error ends the read with a single
 * JsonDataException whose message joins the entries with newlines.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class WeekItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeekItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    /**
     * One String adapter serves both fields, since title and description share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )

    public override fun fromJson(reader: JsonReader): WeekItem {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var title: String? = null
        var description: String? = null
        // Each flag separates an explicit JSON null from a missing key, so a field gets either the
        // unexpected-null or the missing-property error, never both.
        var titleSetToNull = false
        var descriptionSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val readValue = stringAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleSetToNull = true
                    } else title = readValue
                }
                1 -> {
                    val readValue = stringAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
                        descriptionSetToNull = true
                    } else description = readValue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title": null} yields an unexpected-null error for title and a
        // missing-property error for description, and both are thrown at once below.
        if (!titleSetToNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (description == null && !descriptionSetToNull) {
            errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return WeekItem(
            title = title!!,
            description = description!!,
        )
    }

    /**
     * Output order is fixed as title then description; the reader accepts either order because it
     * matches keys by name.
     */
    public override fun toJson(writer: JsonWriter, `value`: WeekItem?) {
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("WeekItem").append(')')
    }
}
