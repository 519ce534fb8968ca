/*
 * Converts JSON objects to StartTrainingCta and back, reading base_activity_slug and title with
 * one shared String adapter. fromJson records an unexpected-null or missing-property error for
 * each field and skips unknown keys. It then throws every collected message at once in a
 * JsonDataException after the object closes. toJson writes both fields in a fixed order and
 * rejects a null root.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StartTrainingCtaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartTrainingCta>() {
    /**
     * selectName returns 0 for base_activity_slug and 1 for title, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base_activity_slug",
        "title")

    /**
     * The field name argument is baseActivitySlug, yet the same adapter also decodes and encodes
     * title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "baseActivitySlug")

    override fun fromJson(reader: JsonReader): StartTrainingCta {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var baseActivitySlug: String? = null
        var title: String? = null
        var baseActivitySlugWasNull = false
        var titleWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("baseActivitySlug", "base_activity_slug", reader, errors)
                        // Set so the post-loop check reports this field as null rather than also
                        // as missing.
                        baseActivitySlugWasNull = true
                    } else {
                        baseActivitySlug = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested structures included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!baseActivitySlugWasNull && baseActivitySlug == null) {
            errors = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, errors)
        }
        // Example: {"title": null} with no slug gives two errors, one missing for baseActivitySlug
        // and one null for title, and both are thrown together.
        if (title == null && !titleWasNull) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both !! follow the errors check, which every null local has fed into.
        return StartTrainingCta(
            baseActivitySlug = baseActivitySlug!!,
            title = title!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartTrainingCta?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base_activity_slug")
        stringAdapter.toJson(writer, value_.baseActivitySlug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("StartTrainingCta").append(')')
    }
}
