/*
 * Reads and writes LoginRequest as a JSON object whose single "authentication" field is delegated
 * to Moshi's Credentials adapter, obtained once at construction.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {

    private val options = JsonReader.Options.of("authentication")

    private val credentialsAdapter: JsonAdapter<Credentials> =
        moshi.adapter(Credentials::class.java, emptySet(), "credentials")

    /**
     * Capacity 34 equals the 21 + 12 + 1 characters of the result.
     */
    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()

        var credentials: Credentials? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once instead of leaving credentials unset.
                    credentials = credentialsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credentials", "authentication", reader)
                }
                -1 -> {
                    // Unknown keys are ignored: selectName leaves the name unconsumed, so both
                    // name and value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing "authentication" key throws only after the whole object is read; repeated keys
        // keep the last value.
        return LoginRequest(
            credentials = credentials ?: throw Util.missingProperty("credentials", "authentication", reader),
        )
    }

    override fun toJson(writer: JsonWriter, request: LoginRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication")
        credentialsAdapter.toJson(writer, request.credentials)
        writer.endObject()
    }
}
