/*
 * Converts JSON objects to UserProgress and back, using a String adapter for message and a
 * primitive float adapter for completion. fromJson gathers null or missing field errors while
 * reading and skips unrecognised keys. It throws all of those errors as one JsonDataException once
 * the object is closed. toJson emits message then completion and rejects a null root.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProgress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "completion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Float::class.javaPrimitiveType asks Moshi for the float adapter; no range is enforced here,
     * so any completion value passes through unchanged.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "completion")

    override fun fromJson(reader: JsonReader): UserProgress {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var message: String? = null
        // The boxed Float? lets null mean not yet read, distinct from a real 0.0 completion.
        var completion: Float? = null
        var messageWasNull = false
        var completionWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("message", "message", reader, errors)
                        messageWasNull = true
                    } else {
                        message = result
                    }
                }
                1 -> {
                    val result = floatAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("completion", "completion", reader, errors)
                        // Flagging the null keeps the later check from adding a second,
                        // missing-property error for completion.
                        completionWasNull = true
                    } else {
                        completion = result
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
        if (!messageWasNull && message == null) {
            errors = JsonErrorCollector.missingProperty("message", "message", reader, errors)
        }
        // Example: {"message":"x"} leaves completion null and unflagged, so one missing-property
        // error is thrown.
        if (completion == null && !completionWasNull) {
            errors = JsonErrorCollector.missingProperty("completion", "completion", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UserProgress(
            message = message!!,
            completion = completion!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProgress?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("completion")
        // The float goes to the writer as it is stored, with no rounding or clamping here.
        floatAdapter.toJson(writer, value_.completion)
        writer.endObject()
    }

    /**
     * 43 is only a capacity hint; the text is always GeneratedJsonAdapter(UserProgress).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UserProgress").append(')')
    }
}
