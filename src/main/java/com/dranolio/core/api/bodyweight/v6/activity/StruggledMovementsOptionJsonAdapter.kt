/*
 * Reads and writes StruggledMovementsOption as a JSON object with snake_case keys, using one
 * shared String adapter for all three fields. fromJson scans the object once and collects every
 * unexpected null and every absent key into one error set. It then throws a single
 * JsonDataException naming them all, so one bad payload reports all its problems together. toJson
 * writes the three keys in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StruggledMovementsOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StruggledMovementsOption>() {
    /**
     * Indices 0 to 2 returned by selectName follow this order, so the when branches below must
     * match it; unknown keys give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "movement_slug",
        "title",
        "thumbnail_url",
    )

    /**
     * One String adapter serves all three fields, since they share type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "movementSlug",
    )

    override fun fromJson(reader: JsonReader): StruggledMovementsOption? {
        var errors: Set<String> = emptySet()
        var movementSlug: String? = null
        var movementSlugIsSet = false
        var title: String? = null
        var titleIsSet = false
        var thumbnailUrl: String? = null
        var thumbnailUrlIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader, errors)
                        // Setting the flag suppresses the later missing-property error, so a null
                        // slug is reported once, as an unexpected null.
                        movementSlugIsSet = true
                    } else {
                        movementSlug = tmp
                    }
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleIsSet = true
                    } else {
                        title = tmp
                    }
                }
                2 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, errors)
                        thumbnailUrlIsSet = true
                    } else {
                        thumbnailUrl = tmp
                    }
                }
            }
        }
        reader.endObject()
        // For {"title":"T"} both this check and the thumbnail check fire, so the exception message
        // holds two lines joined by a newline.
        if (!movementSlugIsSet && movementSlug == null) {
            errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader, errors)
        }
        if (!titleIsSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!thumbnailUrlIsSet && thumbnailUrl == null) {
            errors = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, errors)
        }
        val finalErrors = errors
        if (finalErrors.isNotEmpty()) {
            throw JsonDataException(finalErrors.joinToString("\n"))
        }
        // Every !! here holds, because reaching this point means no field was absent or null.
        val result = StruggledMovementsOption(
            movementSlug = movementSlug!!,
            title = title!!,
            thumbnailUrl = thumbnailUrl!!,
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: StruggledMovementsOption?): Unit {
        if (value == null) {
            throw KotlinNullPointerException(
                """value was null! Wrap in .nullSafe() to write nullable values.""",
            )
        }
        writer.beginObject()
        writer.name("movement_slug")
        stringAdapter.toJson(writer, value.movementSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }

    /**
     * The argument is only the builder's starting capacity; the appended text sets the actual
     * string.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("StruggledMovementsOption").append(')')
    }
}
