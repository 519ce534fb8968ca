/*
 * Reads and writes CreateGame as a JSON object with a single required string key, slug. fromJson
 * skips unknown keys, records an error if slug is null or absent, and either throws those errors
 * or returns the CreateGame. toJson writes the object and rejects a null value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class CreateGameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateGame>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "slug"
    )

    override fun fromJson(reader: JsonReader): CreateGame {
        var errors = emptySet<String>()
        reader.beginObject()
        var slug: String? = null
        // This flag is true when slug appeared with null, so the check after the loop does not add
        // a second, missing-property message.
        var slugSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugSet = true
                    } else {
                        slug = value
                    }
                }
            }
        }
        reader.endObject()
        // Required property that was neither read nor reported as null
        if (((slugSet xor true) and (slug == null))) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return CreateGame(
                slug = slug!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateGame?) {
        if (value == null) {
            // Refuses null rather than writing it; Moshi's nullSafe() wrapper allows null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("slug")
            stringAdapter.toJson(writer, value.slug)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateGame)"
}
