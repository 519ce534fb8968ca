/*
 * Hand-written Moshi adapter that reads and writes Auth under the keys refresh_token, id_token and
 * expires_in. fromJson walks the object once, matching keys by index against the options list and
 * holding values in nullable locals. It then builds Auth, throwing when a required key is null or
 * absent. toJson writes all three keys in the same order.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Moshi Generated JSON adapter just like using @JsonClass(generateAdapter = true) in Kotlin
 * to generate the adapter for the `Auth` model.
 */
class AuthJsonAdapter(moshi: Moshi) : JsonAdapter<Auth>() {
    /**
     * The key order sets the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of("refresh_token", "id_token", "expires_in")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "refreshToken")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authToken")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "expires")

    override fun fromJson(reader: JsonReader): Auth {
        var refreshToken: String? = null
        var authToken: String? = null
        var expires: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key outside options gives -1, for example a token_type field, and both the name
            // and its value are skipped.
            when (reader.selectName(options)) {
                0 -> refreshToken = nullableStringAdapter.fromJson(reader)
                // A JSON null for id_token fails here, while a missing id_token only fails when
                // Auth is built.
                1 -> authToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authToken", "id_token", reader)
                2 -> expires = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expires",
                    "expires_in",
                    reader
                )
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty is thrown;
        // refreshToken alone may stay null.
        return Auth(
            refreshToken = refreshToken,
            authToken = authToken ?: throw Util.missingProperty("authToken", "id_token", reader),
            expires = expires ?: throw Util.missingProperty("expires", "expires_in", reader)
        )
    }

    /**
     * A null Auth is rejected instead of being written as JSON null; callers must wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Auth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.authToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expires)
        writer.endObject()
    }

    /**
     * The capacity of 26 equals the built string's length: 21 for the prefix, 4 for Auth and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Auth").append(')')
    }
}
