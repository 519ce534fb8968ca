/*
 * Converts FacebookLoginRequest to and from a JSON object holding one field, facebook_user, whose
 * value is handled by the SocialTokenHolder adapter that Moshi supplies. fromJson accepts keys in
 * any order, skips unknown ones and throws if facebook_user is null or absent; toJson writes the
 * same single field and refuses a null request.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookLoginRequest>() {
    /**
     * Index 0 from selectName means the name matched facebook_user; -1 means any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("facebook_user")
    private val socialTokenHolderAdapter: JsonAdapter<SocialTokenHolder> =
        moshi.adapter(
            SocialTokenHolder::class.java,
            emptySet(), "accessToken"
        )

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("FacebookLoginRequest").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): FacebookLoginRequest {
        reader.beginObject()
        var accessToken: SocialTokenHolder? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key repeats, each read overwrites the previous one, so the last value
                    // wins.
                    accessToken = socialTokenHolderAdapter.fromJson(reader)
                    accessToken ?: throw Util.unexpectedNull(
                        "accessToken", "facebook_user", reader
                    )
                }

                -1 -> {
                    // Unknown keys are dropped name and value together, so extra fields never
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacebookLoginRequest(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "facebook_user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: FacebookLoginRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("facebook_user")
        socialTokenHolderAdapter.toJson(writer, request.accessToken)
        writer.endObject()
    }
}
