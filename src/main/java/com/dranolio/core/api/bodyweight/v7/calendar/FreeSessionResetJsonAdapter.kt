/*
 * Maps FreeSessionReset to and from a JSON object holding title and enabled. fromJson selects each
 * key by index, delegates parsing to a String or Boolean adapter, and collects a message for each
 * null or absent key, throwing them all together once the object has closed; toJson writes title
 * then enabled.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FreeSessionResetJsonAdapter(moshi: Moshi) : JsonAdapter<FreeSessionReset>() {
    /**
     * The order here fixes the indexes 0 and 1 handled by the when branches, so it must match
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "enabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): FreeSessionReset {
        // Errors are collected and reported together once the whole object is read.
        var errors: Set<String> = emptySet()
        var mutable_title: String? = null
        var mutable_enabled: Boolean? = null
        reader.beginObject()
        // A set flag means the key carried JSON null; its message exists, and the later missing
        // check skips it to avoid a second one.
        var __titleNull = false
        var __enabledNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        __titleNull = true
                    } else {
                        mutable_title = _fromJson
                    }
                }
                1 -> {
                    val _fromJson = booleanAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("enabled", "enabled", reader, errors)
                        __enabledNull = true
                    } else {
                        mutable_enabled = _fromJson
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must run before skipValue, which discards a value of any depth.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"enabled": true} leaves title null and unflagged, so a missingProperty message
        // for title is added and the check below throws.
        if (!__titleNull && mutable_title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!__enabledNull && mutable_enabled == null) {
            errors = JsonErrorCollector.missingProperty("enabled", "enabled", reader, errors)
        }
        // One exception carries every message, joined by newlines.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! asserts rely on each unset field having added a message that threw above.
        return FreeSessionReset(
            title = mutable_title!!,
            enabled = mutable_enabled!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeSessionReset?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeSessionReset)"
}
