/*
 * Converts FacebookRegistrationRequest to and from a JSON object with a single user field,
 * delegating its contents to the SocialRegistrationData adapter resolved from Moshi. fromJson
 * tolerates and skips unknown keys but throws when user is absent or null; toJson always emits
 * user and rejects a null request.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookRegistrationRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user")
    private val socialRegistrationDataAdapter: JsonAdapter<SocialRegistrationData> =
        moshi.adapter(
            SocialRegistrationData::class.java,
            emptySet(), "data"
        )

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("FacebookRegistrationRequest")
                .append(")")
        }
    }

    override fun fromJson(reader: JsonReader): FacebookRegistrationRequest {
        reader.beginObject()
        var data: SocialRegistrationData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated user key overwrites the earlier value; the error messages name
                    // the property data_ rather than data.
                    data = socialRegistrationDataAdapter.fromJson(reader)
                    data ?: throw Util.unexpectedNull(
                        "data_", "user", reader
                    )
                }

                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacebookRegistrationRequest(
            data = data ?: throw Util.missingProperty("data_", "user", reader)
        )
    }

    /**
     * Non-null only; wrap this adapter with nullSafe() to write a null request.
     */
    override fun toJson(writer: JsonWriter, request: FacebookRegistrationRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user")
        socialRegistrationDataAdapter.toJson(writer, request.data)
        writer.endObject()
    }
}
