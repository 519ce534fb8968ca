/*
 * Reads and writes a UserPasswordResetRequest, a wrapper whose one field is a PasswordReset under
 * "password_reset". fromJson scans the object and hands the matching value to
 * passwordResetAdapter, which comes from moshi at construction. Other names are skipped. A null or
 * missing field is gathered into errors, and they are thrown together after endObject. toJson
 * writes the key and delegates the nested object. Because of this, a valid request always
 * serializes as one key holding a nested object.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WARNING", "unused", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER", "EXPOSED_PROPERTY", "DEPRECATED_SYMBOL")
class UserPasswordResetRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserPasswordResetRequest>() {
    /**
     * selectName returns index 0 for "password_reset" and -1 for unmatched names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password_reset")

    private val passwordResetAdapter: JsonAdapter<PasswordReset> = moshi.adapter(PasswordReset::class.java,
            emptySet(), "passwordReset")

    override fun fromJson(reader: JsonReader): UserPasswordResetRequest {
        var passwordResetSet = false
        var errors = emptySet<String>()

        reader.beginObject()
        var passwordReset: PasswordReset? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A nested failure, such as a missing "email" inside the object, throws from
                    // passwordResetAdapter before this adapter's errors are checked.
                    passwordReset = passwordResetAdapter.fromJson(reader).also {
                        if (it == null) {
                            errors = JsonErrorCollector.unexpectedNull("passwordReset", "password_reset", reader,
                                    errors)
                            // Setting the flag keeps a null value from also being reported as
                            // missing below.
                            passwordResetSet = true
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

        // For {"password_reset":null} the flag is true, so only the unexpected-null error remains.
        // For {} only the missing-property error is added.
        errors = if (passwordReset == null && !passwordResetSet) {
            JsonErrorCollector.missingProperty("passwordReset", "password_reset", reader, errors)
        } else {
            errors
        }
        if (errors.size != 0) {
            // Nothing is constructed when any error is present.
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UserPasswordResetRequest(
                passwordReset = passwordReset!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPasswordResetRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password_reset")
        // The nested adapter writes the inner object, so the output is {"password_reset":{...}}.
        passwordResetAdapter.toJson(writer, value.passwordReset)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(UserPasswordResetRequest)")
        return sb.toString()
    }
}
