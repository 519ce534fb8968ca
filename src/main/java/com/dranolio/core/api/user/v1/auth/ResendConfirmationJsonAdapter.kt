/*
 * Reads and writes a ResendConfirmation as {"email": "..."}. fromJson loops over the object's
 * names, decodes "email" with stringAdapter and skips everything else. After endObject it adds a
 * missing-property error if needed. If any error was collected, it throws a single
 * JsonDataException and builds nothing. toJson mirrors this by writing the one field.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WARNING", "unused", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER", "EXPOSED_PROPERTY", "DEPRECATED_SYMBOL")
class ResendConfirmationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ResendConfirmation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ResendConfirmation {
        var emailSet = false
        var errors = emptySet<String>()

        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            // A -1 result leaves the unknown name unconsumed, so skipName must run before
            // skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "email" key overwrites the earlier value, but an earlier null
                    // stays in errors, so {"email":null,"email":"a"} still throws.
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

        // The two flags separate a key that is absent from one that is explicitly null, so each
        // case gets its own message.
        errors = if (email == null && !emailSet) {
            JsonErrorCollector.missingProperty("email", "email", reader, errors)
        } else {
            errors
        }
        if (errors.size != 0) {
            // Messages are joined one per line, so one exception lists every problem found.
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ResendConfirmation(
                email = email!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ResendConfirmation?) {
        if (value == null) {
            // A null value must go through nullSafe() to be written.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(ResendConfirmation)")
        return sb.toString()
    }
}
