/*
 * Reads and writes EmailSetting as a JSON object with a string key and a boolean enabled flag.
 * Missing and null fields are gathered into one set during the read and thrown together as a
 * JsonDataException. Unknown keys are skipped, and writing emits key, then enabled.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailSettingJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key",
            "enabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * The primitive boolean type is requested, so Moshi returns its adapter for primitive booleans
     * rather than for boxed Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): EmailSetting {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var key: String? = null
        var enabled: Boolean? = null
        // Set when a field came as explicit null, so it isn't reported a second time as missing.
        var _errorSet_key: Boolean = false
        var _errorSet_enabled: Boolean = false
        while (reader.hasNext()) {
            // selectName gives 0 for key, 1 for enabled and -1 for anything else, matching the
            // Options order above.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result0 = stringAdapter.fromJson(reader)
                    if (result0 != null) {
                        key = result0
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("key", "key", reader, errors)
                        _errorSet_key = true
                    }
                }
                1 -> {
                    val result1 = booleanAdapter.fromJson(reader)
                    if (result1 != null) {
                        enabled = result1
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("enabled", "enabled", reader, errors)
                        _errorSet_enabled = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"enabled": true} ends with key null and unflagged, so a missing-property
        // message is added for it and the check below throws.
        if (key == null && !_errorSet_key) {
            errors = JsonErrorCollector.missingProperty("key", "key", reader, errors)
        }
        if (enabled == null && !_errorSet_enabled) {
            errors = JsonErrorCollector.missingProperty("enabled", "enabled", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return EmailSetting(
            key = key!!,
            enabled = enabled!!
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailSetting?) {
        // Writing null is rejected; Moshi's nullSafe() wrapper is needed to write nullable values.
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

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EmailSetting").append(')')
    }
}
