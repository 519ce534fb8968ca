/*
 * Maps Setting to and from a JSON object with three required fields: key and name as strings, and
 * enabled as a boolean. fromJson handles each key by its index in the option set and records
 * explicit nulls as it reads. It records absent fields after the object closes, then throws one
 * JsonDataException carrying every message. toJson writes all three fields in key, enabled, name
 * order.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class SettingJsonAdapter(moshi: Moshi) : JsonAdapter<Setting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "enabled", "name")

    /**
     * One string adapter is reused for both the key and name fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): Setting {
        var key: String? = null
        var enabled: Boolean? = null
        var name: String? = null
        var errors: Set<String> = emptySet()
        // Each *_set flag is cleared only by an explicit null for its field, so that field is not
        // also reported as missing below.
        var key_set = true
        var enabled_set = true
        var name_set = true

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v != null) {
                        key = _v
                    } else {
                        // explicit null for a non-null property
                        errors = JsonErrorCollector.unexpectedNull("key", "key", reader, errors)
                        key_set = false
                    }
                }

                1 -> {
                    val _v = booleanAdapter.fromJson(reader)
                    if (_v != null) {
                        enabled = _v
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("enabled", "enabled", reader, errors)
                        enabled_set = false
                    }
                }

                // Index 2 is name, the third entry in options. The index numbers here must stay in
                // step with the order given to JsonReader.Options.of.
                2 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v != null) {
                        name = _v
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        name_set = false
                    }
                }

                -1 -> {
                    // Any other key, such as an extra id field, is skipped name first and then
                    // value, since selectName does not consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // required properties absent
        if (key == null && key_set) {
            errors = JsonErrorCollector.missingProperty("key", "key", reader, errors)
        }
        if (enabled == null && enabled_set) {
            errors = JsonErrorCollector.missingProperty("enabled", "enabled", reader, errors)
        }
        if (name == null && name_set) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }

        // Messages are joined with newlines, so {"key": null, "enabled": true} reports the null
        // key and the absent name in one exception.
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The three assertions depend on every null field having left a message in errors.
        return Setting(
            key = key!!,
            enabled = enabled!!,
            name = name!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Setting?
    ) {
        // This adapter cannot write a null Setting; the message directs callers to nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Setting)"
}
