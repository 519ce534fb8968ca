/*
 * Converts ProfilePictures to and from a JSON object by streaming over JsonReader and JsonWriter.
 * fromJson reads keys in any order into local variables, then checks that each of the four fields
 * was present and non-null, and gathers every problem before throwing one JsonDataException.
 * toJson writes the fields back in a fixed order. Both directions use one string adapter obtained
 * from Moshi at construction.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ProfilePicturesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfilePictures>() {
    /**
     * selectName returns the index of a matched name, so the order 0 to 3 here must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max", "large", "medium", "small")

    /**
     * One String adapter serves all four fields and is resolved once per adapter instance, not on
     * each read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "max"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProfilePictures)"

    override fun fromJson(reader: JsonReader): ProfilePictures {
        // Errors are collected and reported together after the whole object was read
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var max: String? = null
        var large: String? = null
        var medium: String? = null
        var small: String? = null
        // These flags keep a field that was present but null from also being reported as missing
        // after the loop.
        var maxWasNull = false
        var largeWasNull = false
        var mediumWasNull = false
        var smallWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the JSON never
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Records the unexpected null value
                        errors = JsonErrorCollector.unexpectedNull("max", "max", reader, errors)
                        maxWasNull = true
                    } else {
                        // If a key repeats, each non-null occurrence overwrites the previous one,
                        // while any null occurrence leaves its error recorded.
                        max = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("large", "large", reader, errors)
                        largeWasNull = true
                    } else {
                        large = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("medium", "medium", reader, errors)
                        mediumWasNull = true
                    } else {
                        medium = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("small", "small", reader, errors)
                        smallWasNull = true
                    } else {
                        small = result
                    }
                }
            }
        }
        reader.endObject()
        // Records properties that were absent from the object
        if (!maxWasNull && max == null) {
            errors = JsonErrorCollector.missingProperty("max", "max", reader, errors)
        }
        if (!largeWasNull && large == null) {
            errors = JsonErrorCollector.missingProperty("large", "large", reader, errors)
        }
        if (!mediumWasNull && medium == null) {
            errors = JsonErrorCollector.missingProperty("medium", "medium", reader, errors)
        }
        if (!smallWasNull && small == null) {
            errors = JsonErrorCollector.missingProperty("small", "small", reader, errors)
        }
        // Example: {"max":null,"large":"a","medium":"b"} gives an unexpected-null error for max
        // and a missing-property error for small, joined by a newline into one message; because
        // errors is a Set, identical messages appear once.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! holds here because an empty error set means every field was assigned a non-null
        // value.
        return ProfilePictures(
            max = max!!,
            large = large!!,
            medium = medium!!,
            small = small!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfilePictures?,
    ) {
        // Null is refused outright; writing a nullable value needs the nullSafe wrapper named in
        // the message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        stringAdapter.toJson(writer, value.max)
        writer.name("large")
        stringAdapter.toJson(writer, value.large)
        writer.name("medium")
        stringAdapter.toJson(writer, value.medium)
        writer.name("small")
        stringAdapter.toJson(writer, value.small)
        writer.endObject()
    }
}
