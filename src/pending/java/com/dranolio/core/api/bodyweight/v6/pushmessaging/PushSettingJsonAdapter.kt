package com.dranolio.core.api.bodyweight.v6.pushmessaging

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class PushSettingJsonAdapter(moshi: Moshi) : JsonAdapter<PushSetting>() {
    /**
     * The name order here fixes the 0 and 1 branches in fromJson, so reordering the names swaps
     * the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    public override fun toString(): String = "GeneratedJsonAdapter(${"PushSetting"})"

    public override fun fromJson(reader: JsonReader): PushSetting {
        // Problems are collected while reading and reported together at the end
        var errors: Set<JsonDataException> = emptySet()
        var key: String? = null
        var enabled: Boolean? = null
        // These flags mark a field already reported as null, so the missing-field check below adds
        // no second error for it.
        var keyIsSet = false
        var enabledIsSet = false

        reader.e()
        while (reader.s()) {
            when (reader.d0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    val keyValue = stringAdapter.fromJson(reader)
                    if (keyValue == null) {
                        errors = k_2.m("key", "key", reader, errors)
                        keyIsSet = true
                        continue
                    }
                    key = keyValue
                }
                1 -> {
                    val enabledValue = booleanAdapter.fromJson(reader)
                    if (enabledValue == null) {
                        errors = k_2.m("enabled", "enabled", reader, errors)
                        enabledIsSet = true
                        continue
                    }
                    enabled = enabledValue
                }
            }
        }
        reader.q()
        if (key == null && !keyIsSet) {
            errors = a_2.l("key", "key", reader, errors)
        }
        if (enabled == null && !enabledIsSet) {
            errors = a_2.l("enabled", "enabled", reader, errors)
        }
        // Any error rejects the whole object. For example, {"key":null} gives two messages, null
        // key and missing enabled, joined by a newline.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The casts cannot fail, because every path that leaves a field null adds an error and
        // throws above.
        return PushSetting(key as String, enabled as Boolean)
    }

    public override fun toJson(writer: JsonWriter, value: PushSetting?) {
        // Null is rejected rather than written as JSON null, so nullable values need the wrapper
        // named in the message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.K("key")
        stringAdapter.toJson(writer, value.key)

        writer.K("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.G()
    }
}
