/*
 * Reads and writes PushSetting as a JSON object with the fields "key" and "enabled". fromJson
 * walks the object once, matching names by index into the options list and skipping unknown
 * fields. Every null or missing field goes into one error set through JsonErrorCollector, and a
 * single JsonDataException listing all of them is thrown only after the object is closed. toJson
 * writes both fields in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class PushSettingJsonAdapter(moshi: Moshi) : JsonAdapter<PushSetting>() {
    /**
     * Index 0 is "key" and index 1 is "enabled"; the when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    public override fun toString(): String = "GeneratedJsonAdapter(${"PushSetting"})"

    public override fun fromJson(reader: JsonReader): PushSetting {
        // Problems are collected while reading and reported together at the end
        var errors: Set<String> = emptySet()
        var key: String? = null
        var enabled: Boolean? = null
        // These flags mark a field already reported as null, so the missing-field checks after the
        // loop do not report it a second time.
        var keyIsSet = false
        var enabledIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val keyValue = stringAdapter.fromJson(reader)
                    if (keyValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("key", "key", reader, errors)
                        keyIsSet = true
                        continue
                    }
                    key = keyValue
                }
                1 -> {
                    val enabledValue = booleanAdapter.fromJson(reader)
                    if (enabledValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("enabled", "enabled", reader, errors)
                        enabledIsSet = true
                        continue
                    }
                    enabled = enabledValue
                }
            }
        }
        reader.endObject()
        if (key == null && !keyIsSet) {
            errors = JsonErrorCollector.missingProperty("key", "key", reader, errors)
        }
        if (enabled == null && !enabledIsSet) {
            errors = JsonErrorCollector.missingProperty("enabled", "enabled", reader, errors)
        }
        // Example: {"key":null} yields two errors, a null key and a missing enabled, joined by a
        // newline into one message.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These casts cannot fail here, because any null field would have added an error and
        // thrown above.
        return PushSetting(key as String, enabled as Boolean)
    }

    public override fun toJson(writer: JsonWriter, value: PushSetting?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.endObject()
    }
}
