/*
 * Converts a PasswordReset to and from a JSON object with one "email" string. fromJson reads the
 * object's names in order and matches them against options. The "email" value goes to
 * stringAdapter, and every other name is skipped. Problems are collected into errors and thrown
 * together once the object is closed. toJson writes the single field back out. stringAdapter is
 * fetched from moshi at construction, so a String adapter must be resolvable from it.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WARNING", "unused", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER", "EXPOSED_PROPERTY", "DEPRECATED_SYMBOL")
class PasswordResetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PasswordReset>() {
    /**
     * selectName returns 0 for "email" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): PasswordReset {
        // Set when the email value decodes to null, so that the missing-property check below does
        // not report the same key twice.
        var emailSet = false
        var errors = emptySet<String>()

        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader).also {
                        if (it == null) {
                            errors = JsonErrorCollector.unexpectedNull("email", "email", reader, errors)
                            emailSet = true
                        }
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

        // With {} the key never appears, so email stays null and emailSet stays false, which adds
        // a missing-property error.
        errors = if (email == null && !emailSet) {
            JsonErrorCollector.missingProperty("email", "email", reader, errors)
        } else {
            errors
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when errors is empty, which means email is non-null.
        return PasswordReset(
                email = email!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PasswordReset?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(PasswordReset)")
        return sb.toString()
    }
}
