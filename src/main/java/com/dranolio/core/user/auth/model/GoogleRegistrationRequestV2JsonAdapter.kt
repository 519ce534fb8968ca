/*
 * Converts GoogleRegistrationRequestV2 to and from a JSON object with one "user" field, handing
 * that field's contents to the Moshi adapter for SocialRegistrationData; reading and writing share
 * only the two fields set up at construction.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GoogleRegistrationRequestV2JsonAdapter(moshi: Moshi) : JsonAdapter<GoogleRegistrationRequestV2>() {

    /**
     * selectName matches keys against this list, returning 0 for "user" and -1 for any other key.
     */
    private val options = JsonReader.Options.of("user")

    private val socialRegistrationDataAdapter: JsonAdapter<SocialRegistrationData> =
        moshi.adapter(SocialRegistrationData::class.java, emptySet(), "data")

    /**
     * Capacity 49 is the exact length of the result: 21 + 27 + 1 characters.
     */
    override fun toString() = buildString(49) {
        append("GeneratedJsonAdapter(").append("GoogleRegistrationRequestV2").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleRegistrationRequestV2 {
        reader.beginObject()

        var data: SocialRegistrationData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = socialRegistrationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "user", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A repeated "user" key keeps the last value read; an absent one throws here, after the
        // whole object is consumed.
        return GoogleRegistrationRequestV2(
            data = data ?: throw Util.missingProperty("data_", "user", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoogleRegistrationRequestV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        socialRegistrationDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
