/*
 * Converts Authentication to and from JSON with Moshi. Reading walks the object once and matches
 * keys against a fixed option list. Through JsonErrorCollector it records every explicit null and
 * every absent required key as a message, so one malformed payload reports all of its problems in
 * a single JsonDataException. Writing emits the four keys in a fixed order with the same adapters
 * and rejects a null value.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AuthenticationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Authentication>() {
    /**
     * Indexes here must match the when branches in fromJson, from 0 for refresh_token to 3 for
     * audience; reordering this list silently swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token", "id_token",
            "expires_in", "audience")

    /**
     * One String adapter serves refreshToken, idToken and audience, and a single Int adapter
     * serves expiresIn.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "refreshToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "expiresIn")

    public override fun fromJson(reader: JsonReader): Authentication? {
        // Every null or missing property is collected before failing
        var mutable: Set<String> = emptySet()
        reader.beginObject()
        var refreshToken: String? = null
        // Each Set flag marks a key that was present but null, so the missing-property check after
        // the loop does not report the same key twice.
        var refreshTokenSet = false
        var idToken: String? = null
        var idTokenSet = false
        var expiresIn: Int? = null
        var expiresInSet = false
        var audience: String? = null
        var audienceSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both the name and
                    // its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val refreshTokenValue: String? = stringAdapter.fromJson(reader)
                    if (refreshTokenValue == null) {
                        mutable =
                                JsonErrorCollector.unexpectedNull("refreshToken", "refresh_token", reader, mutable)
                        // A later non-null value for this key still fills the variable, but the
                        // error already recorded keeps the read failing.
                        refreshTokenSet = true
                    } else {
                        refreshToken = refreshTokenValue
                    }
                }
                1 -> {
                    val idTokenValue: String? = stringAdapter.fromJson(reader)
                    if (idTokenValue == null) {
                        mutable = JsonErrorCollector.unexpectedNull("idToken", "id_token", reader, mutable)
                        idTokenSet = true
                    } else {
                        idToken = idTokenValue
                    }
                }
                2 -> {
                    val expiresInValue: Int? = intAdapter.fromJson(reader)
                    if (expiresInValue == null) {
                        mutable = JsonErrorCollector.unexpectedNull("expiresIn", "expires_in", reader, mutable)
                        expiresInSet = true
                    } else {
                        expiresIn = expiresInValue
                    }
                }
                3 -> {
                    val audienceValue: String? = stringAdapter.fromJson(reader)
                    if (audienceValue == null) {
                        mutable = JsonErrorCollector.unexpectedNull("audience", "audience", reader, mutable)
                        audienceSet = true
                    } else {
                        audience = audienceValue
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"refresh_token": null, "id_token": "a"} yields an unexpected-null entry for
        // refreshToken and missing entries for expiresIn and audience, three messages in all.
        if (!refreshTokenSet && refreshToken == null) {
            mutable = JsonErrorCollector.missingProperty("refreshToken", "refresh_token", reader, mutable)
        }
        if (!idTokenSet && idToken == null) {
            mutable = JsonErrorCollector.missingProperty("idToken", "id_token", reader, mutable)
        }
        if (!expiresInSet && expiresIn == null) {
            mutable = JsonErrorCollector.missingProperty("expiresIn", "expires_in", reader, mutable)
        }
        if (!audienceSet && audience == null) {
            mutable = JsonErrorCollector.missingProperty("audience", "audience", reader, mutable)
        }

        if (mutable.size != 0) {
            // All messages are joined by newlines into one exception, so the caller sees every
            // problem at once.
            throw JsonDataException (mutable.joinToString("\n"))
        }
        // These assertions cannot throw here: any variable still null added a message above, and
        // the method has already thrown.
        return Authentication(
            refreshToken = refreshToken!!, idToken = idToken!!, expiresIn = expiresIn !!,
            audience = audience!!)
    }

    public override fun toJson(writer: JsonWriter, value: Authentication?) {
        // Null must be handled by a nullSafe wrapper; this adapter writes only actual objects.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Authentication)"
}
