/*
 * Reads and writes User JSON for Moshi. fromJson walks the object once and keeps only the email
 * key. It gathers every null or missing problem and then throws them together as one
 * JsonDataException. toJson writes just the email field.
 */
package com.dranolio.core.api.user.v1.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): User? {
        var emailValue: String? = null
        // Records that email appeared, even as null, so a null value is not also reported as
        // missing.
        var emailValueIsSet = false

        // Errors are collected and reported together after the whole object was read
        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the email key and -1 for any other key, whose name and
            // value are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("email", "email", reader).message.orEmpty()
                        emailValueIsSet = true
                        continue
                    }

                    emailValue = value
                }

                -1 -> {
                    // stream to next name
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} adds only a missing-property error, and {"email": null} adds only an
        // unexpected-null error. A repeated email key keeps its last value, yet any null
        // occurrence still fails.
        val errorsIfMissing = (emailValue == null) and !emailValueIsSet
        if (errorsIfMissing) {
            errors = errors + Util.missingProperty("email", "email", reader).message.orEmpty()
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return User(
            email = emailValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
