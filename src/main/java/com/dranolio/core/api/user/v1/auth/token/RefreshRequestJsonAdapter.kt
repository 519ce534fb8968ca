/*
 * Reads and writes RefreshRequest as a JSON object keyed user_id and refresh_token. fromJson reads
 * the entire object before judging it. Known keys go through the Int and String delegates, and
 * unknown keys are skipped. Every null or absent field adds a message to one error set. A
 * non-empty set becomes a single JsonDataException whose messages are joined by newlines, so a
 * caller sees every problem at once.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefreshRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshRequest>() {
    /**
     * Index order here fixes the branch numbers below: 0 is user_id and 1 is refresh_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "refresh_token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "refreshToken")

    public override fun fromJson(reader: JsonReader): RefreshRequest {
        var userId: Int? = null
        var refreshToken: String? = null
        var userIdSet = false
        var refreshTokenSet = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        errors = JsonErrorCollector.unexpectedNull("userId", "user_id", reader, errors)
                        // The flag is set only on a null value, which lets the check after the
                        // loop tell an explicit null apart from a key that never appeared.
                        userIdSet = true
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        errors = JsonErrorCollector.unexpectedNull("refreshToken", "refresh_token", reader, errors)
                        refreshTokenSet = true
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
        // If a key repeats, the last value wins, but a message recorded for an earlier null stays
        // in the set, so an object with user_id null followed by user_id 3 still fails.
        if (!userIdSet && userId == null) errors = JsonErrorCollector.missingProperty("userId", "user_id", reader, errors)
        if (!refreshTokenSet && refreshToken == null) errors = JsonErrorCollector.missingProperty("refreshToken", "refresh_token", reader, errors)
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These casts assume the error check above has already thrown for any field that is still
        // null.
        return RefreshRequest(
            userId = userId as Int,
            refreshToken = refreshToken as String
        )
    }

    public override fun toJson(writer: JsonWriter, value: RefreshRequest?) {
        if (value == null) {
            // Null input is rejected here; wrapping this adapter with nullSafe() handles null
            // before this method is reached.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RefreshRequest").append(')')
    }
}
