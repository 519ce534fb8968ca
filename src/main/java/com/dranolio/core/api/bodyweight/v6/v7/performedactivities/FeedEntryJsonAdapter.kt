/*
 * Converts FeedEntry to and from JSON, collecting every problem instead of failing at the first
 * one. fromJson walks the object's names, reads description as a string, and skips any other name
 * together with its value. An explicit null and an absent key are each recorded through
 * JsonErrorCollector, and all recorded messages are joined by newlines into one JsonDataException.
 * toJson writes a one-field object and throws when given null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): FeedEntry {
        var errors: Set<String> = emptySet()
        var description: String? = null
        // Marks that an explicit null was already recorded, so the absent-key check after the loop
        // does not add a second error. For example, {"description":null} yields only the
        // unexpected-null message, while {} yields only the missing-property message.
        var description_isUnset = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so 0 means description and -1 means any
            // other name. A repeated description key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Records an unexpected null for the property instead of throwing at once.
                        errors = JsonErrorCollector.unexpectedNull(
                            "description",
                            "description",
                            reader,
                            errors,
                        )
                        description_isUnset = true
                    } else {
                        description = value
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (description == null && !description_isUnset) {
            // Records the missing property.
            errors = JsonErrorCollector.missingProperty(
                "description",
                "description",
                reader,
                errors,
            )
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Every path that leaves description null has recorded an error and thrown above, so the
        // non-null assertion cannot fail here.
        @Suppress("UNCHECKED_CAST")
        return FeedEntry(
            description = description!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedEntry?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedEntry)"
}
