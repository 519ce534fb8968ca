/*
 * Converts GoogleRegistrationRequest to and from a JSON object whose only field, google_user, is
 * read and written by whatever adapter Moshi resolves for GoogleRegistrationData. fromJson skips
 * unknown keys and throws when google_user is missing or null; toJson emits that one field and
 * refuses a null request.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleRegistrationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("google_user")
    private val googleRegistrationDataAdapter: JsonAdapter<GoogleRegistrationData> =
        moshi.adapter(
            GoogleRegistrationData::class.java,
            emptySet(), "data"
        )

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("GoogleRegistrationRequest").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): GoogleRegistrationRequest {
        reader.beginObject()
        var data: GoogleRegistrationData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole google_user value; a repeated key
                    // replaces the earlier result, and errors name the property data_.
                    data = googleRegistrationDataAdapter.fromJson(reader)
                    data ?: throw Util.unexpectedNull(
                        "data_", "google_user", reader
                    )
                }

                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GoogleRegistrationRequest(
            data = data ?: throw Util.missingProperty("data_", "google_user", reader)
        )
    }

    /**
     * Only non-null requests are accepted; nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, request: GoogleRegistrationRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("google_user")
        googleRegistrationDataAdapter.toJson(writer, request.data)
        writer.endObject()
    }
}
