/*
 * Turns JSON objects keyed user_id and refresh_token into LogoutRequest values and writes them
 * back out. fromJson reads the whole object once and stores each known value in a nullable local.
 * Each null or absent field adds a message to an error set. Only after the object is closed are
 * all messages thrown together in one JsonDataException. toJson writes both keys in a fixed order
 * through the same Int and String delegate adapters.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
    /**
     * selectName returns a position in this list, so 0 means user_id and 1 means refresh_token,
     * and the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "refresh_token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "refreshToken")

    public override fun fromJson(reader: JsonReader): LogoutRequest {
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
                        // Marking the field as seen after a null stops the absence check after the
                        // loop from adding a second, missing-property message for the same key.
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
        // For example, with {"user_id": 5} refreshToken stays null and its flag stays false, so a
        // missing-property message is added and the method throws.
        if (!userIdSet && userId == null) errors = JsonErrorCollector.missingProperty("userId", "user_id", reader, errors)
        if (!refreshTokenSet && refreshToken == null) errors = JsonErrorCollector.missingProperty("refreshToken", "refresh_token", reader, errors)
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return LogoutRequest(
            userId = userId as Int,
            refreshToken = refreshToken as String
        )
    }

    public override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The number passed to buildString is only the builder's starting capacity, not a length
     * limit.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
    }
}
