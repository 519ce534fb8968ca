/*
 * Maps LoginRequestV2 to and from a one-field JSON object, matching keys through the options list
 * and passing the "authentication" value to the Credentials adapter fetched from Moshi when this
 * adapter is built.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LoginRequestV2JsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestV2>() {

    private val options = JsonReader.Options.of("authentication")

    private val credentialsAdapter: JsonAdapter<Credentials> =
        moshi.adapter(Credentials::class.java, emptySet(), "credentials")

    /**
     * Capacity 36 is the exact output length: 21 + 14 + 1.
     */
    override fun toString() = buildString(36) {
        append("GeneratedJsonAdapter(").append("LoginRequestV2").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequestV2 {
        reader.beginObject()

        var credentials: Credentials? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null for this key fails immediately; a second occurrence overwrites the
                    // first.
                    credentials = credentialsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credentials", "authentication", reader)
                }
                -1 -> {
                    // For keys not in options the name is still pending, so it must be skipped
                    // before the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return LoginRequestV2(
            credentials = credentials ?: throw Util.missingProperty("credentials", "authentication", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestV2?) {
        // Null values are rejected; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication")
        credentialsAdapter.toJson(writer, value_.credentials)
        writer.endObject()
    }
}
