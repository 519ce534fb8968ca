/*
 * Converts between a JSON object and PerformedBlock.Rest. fromJson matches each key against a
 * fixed name table, decodes it with a shared int or string adapter, and gathers problems in a set
 * instead of stopping at the first. Once the object closes, it adds an error for each absent field
 * and throws them all together, so the constructor runs only when all five fields hold values.
 * toJson writes the same five keys in table order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class PerformedBlock_RestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformedBlock.Rest>() {

    /**
     * Each name's position is its branch number in fromJson's when, from 0 for performed_time to 4
     * for picture_url. Reordering this list without renumbering the branches would send values to
     * the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "performed_time",
        "title",
        "movement_slug",
        "thumbnail_url",
        "picture_url"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "performedTime")
    /**
     * This one adapter serves all four string fields; its label is only the first field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): PerformedBlock.Rest {
        var performedTime: Int? = null
        var title: String? = null
        var movementSlug: String? = null
        var thumbnailUrl: String? = null
        var pictureUrl: String? = null

        reader.beginObject()
        // Each JsonErrorCollector call returns the set to keep, so messages build up across fields
        // and are joined by newlines into one exception at the end.
        var errors: Set<String> = emptySet()
        // These flags mark a key that was present with a null value and already reported, so the
        // absent-key checks below skip it instead of reporting it twice.
        var performedTimeMissing = false
        var titleMissing = false
        var movementSlugMissing = false
        var thumbnailUrlMissing = false
        var pictureUrlMissing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        // Example: {"performed_time": null} records an unexpected-null error and
                        // sets the flag, while performedTime stays null.
                        errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader, errors)
                        performedTimeMissing = true
                    } else {
                        performedTime = fromJson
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
                        errors = JsonErrorCollector.unexpectedNull("movementSlug", "movement_slug", reader, errors)
                        movementSlugMissing = true
                    } else {
                        movementSlug = fromJson
                    }
                }
                3 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("thumbnailUrl", "thumbnail_url", reader, errors)
                        thumbnailUrlMissing = true
                    } else {
                        thumbnailUrl = fromJson
                    }
                }
                4 -> {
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
        // After endObject every key has been seen, so a null field with no flag never appeared. An
        // object holding only title and movement_slug gets three missing-property errors.
        if (!performedTimeMissing && performedTime == null) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        if (!titleMissing && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!movementSlugMissing && movementSlug == null) {
            errors = JsonErrorCollector.missingProperty("movementSlug", "movement_slug", reader, errors)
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

        // The assertions rely on the throw above: any field left null produced an error, so all
        // five are set by this point.
        return PerformedBlock.Rest(
            performedTime = performedTime!!,
            title = title!!,
            movementSlug = movementSlug!!,
            thumbnailUrl = thumbnailUrl!!,
            pictureUrl = pictureUrl!!
        )
    }

    /**
     * Rejects null, then writes every field, none skipped, in the options order.
     */
    override fun toJson(writer: JsonWriter, value: PerformedBlock.Rest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("movement_slug")
        stringAdapter.toJson(writer, value.movementSlug)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PerformedBlock.Rest)"
    }
}
