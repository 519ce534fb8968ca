/*
 * Converts SessionPostRequest to and from a JSON object with two required keys. fromJson records a
 * null or missing value for either key in a shared error set. It throws only after both checks, so
 * one failure can carry two messages joined by newlines. toJson writes both keys in order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// JsonAdapter for SessionPostRequest. Both properties are required; null or missing
// values are collected and reported together in one JsonDataException.
class SessionPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SessionPostRequest>() {

    /**
     * Indices 0 and 1 here select the description and remove_image branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "remove_image",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Uses the primitive boolean type, whose adapter does not accept JSON null by itself, so the
     * read below wraps it with nullSafe().
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "removeImage"
    )

    override fun fromJson(reader: JsonReader): SessionPostRequest {
        var errors: Set<String> = emptySet()
        var description: String? = null
        var descriptionWasNull = false
        var removeImage: Boolean? = null
        // Paired with descriptionWasNull: these flags stop a key that was present as null from
        // also being reported as missing.
        var removeImageWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName and must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("description", "description", reader, errors)
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                1 -> {
                    // nullSafe() returns null for a JSON null, so the branch below can record it
                    // through unexpectedNull instead of the read throwing.
                    val value = booleanAdapter.nullSafe().fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("removeImage", "remove_image", reader, errors)
                        removeImageWasNull = true
                    } else {
                        removeImage = value
                    }
                }
            }
        }
        reader.endObject()

        if (description == null && !descriptionWasNull) {
            errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
        }
        // Example: {"description": null} adds an unexpected-null message for description and,
        // here, a missing-property message for removeImage; both are thrown together.
        if (removeImage == null && !removeImageWasNull) {
            errors = JsonErrorCollector.missingProperty("removeImage", "remove_image", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return SessionPostRequest(
            description = description!!,
            removeImage = removeImage!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionPostRequest?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("remove_image"); booleanAdapter.toJson(writer, value.removeImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionPostRequest)"
}
