/*
 * Reads and writes a ResendConfirmationRequest, whose only field is a nested object under
 * "resend_confirmation". fromJson delegates that object to resendConfirmationAdapter, which moshi
 * supplies at construction. Unknown names are skipped. A null or missing field is recorded in
 * errors and reported after the outer object closes. toJson writes the wrapper key and lets the
 * nested adapter write the inner object. For example, a request with email "a" produces
 * {"resend_confirmation":{"email":"a"}}.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WARNING", "unused", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER", "EXPOSED_PROPERTY", "DEPRECATED_SYMBOL")
class ResendConfirmationRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ResendConfirmationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resend_confirmation")

    private val resendConfirmationAdapter: JsonAdapter<ResendConfirmation> =
            moshi.adapter(ResendConfirmation::class.java, emptySet(), "resendConfirmation")

    override fun fromJson(reader: JsonReader): ResendConfirmationRequest {
        var resendConfirmationSet = false
        var errors = emptySet<String>()

        reader.beginObject()
        var resendConfirmation: ResendConfirmation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors from inside the nested object are thrown by the nested adapter itself
                    // and propagate straight out, without being collected here.
                    resendConfirmation = resendConfirmationAdapter.fromJson(reader).also {
                        if (it == null) {
                            // The first argument is the Kotlin property name and the second is the
                            // JSON key, so messages can show both.
                            errors = JsonErrorCollector.unexpectedNull("resendConfirmation", "resend_confirmation",
                                reader, errors)
                            resendConfirmationSet = true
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

        // Input of {"other":1} skips "other" and then fails here, because resend_confirmation was
        // never seen.
        errors = if (resendConfirmation == null && !resendConfirmationSet) {
            JsonErrorCollector.missingProperty("resendConfirmation", "resend_confirmation", reader, errors)
        } else {
            errors
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Safe only because a non-empty errors set has already thrown.
        return ResendConfirmationRequest(
                resendConfirmation = resendConfirmation!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ResendConfirmationRequest?) {
        if (value == null) {
            // Writing null requires wrapping this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resend_confirmation")
        resendConfirmationAdapter.toJson(writer, value.resendConfirmation)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(ResendConfirmationRequest)")
        return sb.toString()
    }
}
