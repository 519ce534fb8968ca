/*
 * Reads and writes PerformedMovement as a JSON object with a single string key, slug, using
 * Moshi's String adapter for the value. Parsing collects every problem first and then throws one
 * JsonDataException that lists them. Writing rejects a null object and otherwise always emits
 * slug.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PerformedMovementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedMovement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "slug")

    override fun fromJson(reader: JsonReader): PerformedMovement {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var slug: String? = null
        // Set only when slug arrived as an explicit null, which keeps the later missing-property
        // check from adding a second error for the same key.
        var `slug$_set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        `slug$_set` = true
                    } else {
                        slug = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (slug == null && !`slug$_set`) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        // The errors are joined with line breaks, so a caller sees each problem on its own line of
        // the exception message.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PerformedMovement(slug!!)
    }

    override fun toJson(writer: JsonWriter, value_: PerformedMovement?) {
        if (value_ == null) {
            // A nullable field of this type needs the adapter wrapped with nullSafe(), which
            // handles null before this method is reached.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PerformedMovement").append(')')
        }
}
