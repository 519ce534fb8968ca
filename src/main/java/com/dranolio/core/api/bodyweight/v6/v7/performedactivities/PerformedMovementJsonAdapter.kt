/*
 * Converts between a JSON object and PerformedMovement, using one shared string adapter for all
 * four fields. fromJson matches each key against a name table, ignores unknown keys, and records
 * an error for any field that is null or absent rather than stopping at the first. After the
 * object closes, all errors are thrown together as one JsonDataException, so the constructor runs
 * only when every field holds a string. toJson writes the four keys in table order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class PerformedMovementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedMovement>() {

    /**
     * Positions 0 to 3 are the branch numbers in fromJson's when; changing this order without
     * changing the branches would swap fields.
     */
    private val options = JsonReader.Options.of(
        "slug",
        "title",
        "thumbnail_url",
        "picture_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): PerformedMovement {
        var slug: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var pictureUrl: String? = null

        reader.beginObject()
        // JsonErrorCollector returns the set to keep, so errors build up across keys.
        var errors: Set<String> = emptySet()
        // A flag set here means the key was present with a null value and already reported, so the
        // absent-key check later does not report it again.
        var slugMissing = false
        var titleMissing = false
        var thumbnailUrlMissing = false
        var pictureUrlMissing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread when -1 is returned, hence both skips.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugMissing = true
                    } else {
                        slug = fromJson
                    }
                }
                1 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleMissing = true
                    } else {
                        title = fromJson
                    }
                }
                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, errors)
                        thumbnailUrlMissing = true
                    } else {
                        thumbnailUrl = fromJson
                    }
                }
                3 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, errors)
                        pictureUrlMissing = true
                    } else {
                        pictureUrl = fromJson
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"slug": "a", "title": null} yields an unexpected-null error for title and
        // missing-property errors for thumbnail_url and picture_url. title's flag keeps it from a
        // second error, so three lines go into one message.
        if (!slugMissing && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!titleMissing && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!thumbnailUrlMissing && thumbnailUrl == null) {
            errors = JsonErrorCollector.missingProperty("thumbnailUrl", "thumbnail_url", reader, errors)
        }
        if (!pictureUrlMissing && pictureUrl == null) {
            errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only when no error was gathered, which the assertions rely on.
        return PerformedMovement(
            slug = slug!!,
            title = title!!,
            thumbnailUrl = thumbnailUrl!!,
            pictureUrl = pictureUrl!!
        )
    }

    /**
     * Null input is refused; every property is written, none skipped.
     */
    override fun toJson(writer: JsonWriter, value: PerformedMovement?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PerformedMovement)"
    }
}
