/*
 * Converts Setting to and from its JSON object with Moshi. fromJson reads the object in one pass
 * and collects a message for each required property that is missing or explicitly null. After the
 * whole object is consumed, it throws one JsonDataException that lists them all. toJson writes the
 * three properties in a fixed order.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SettingJsonAdapter(moshi: Moshi) : JsonAdapter<Setting>() {
    /**
     * Order matters: selectName returns 0 for key, 1 for enabled and 2 for name, which matches the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "enabled",
        "name",
    )

    /**
     * Used for both key and name, although it is requested under the name key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled",
    )

    override fun fromJson(reader: JsonReader): Setting {
        // Messages build up here instead of throwing at the first problem, so one exception
        // reports every bad property; since this is a set, identical messages appear only once.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var key: String? = null
        var enabled: Boolean? = null
        var name: String? = null
        // These flags mark a property that was present but null, so the missing-property checks
        // below do not add a second message for it.
        var hadKey: Boolean = false
        var hadEnabled: Boolean = false
        var hadName: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val key__ = stringAdapter.fromJson(reader)
                    if (key__ == null) {
                        hadKey = true
                        errors = JsonErrorCollector.unexpectedNull("key", "key", reader, errors)
                    } else {
                        key = key__
                    }
                }
                1 -> {
                    val enabled__ = booleanAdapter.fromJson(reader)
                    if (enabled__ == null) {
                        hadEnabled = true
                        errors = JsonErrorCollector.unexpectedNull("enabled", "enabled", reader, errors)
                    } else {
                        enabled = enabled__
                    }
                }
                2 -> {
                    val name__ = stringAdapter.fromJson(reader)
                    if (name__ == null) {
                        hadName = true
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                    } else {
                        name = name__
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"key":"a","name":null} gives an unexpected-null message for name and a
        // missing-property message for enabled.
        if (!hadKey && key == null) {
            errors = JsonErrorCollector.missingProperty("key", "key", reader, errors)
        }
        if (!hadEnabled && enabled == null) {
            errors = JsonErrorCollector.missingProperty("enabled", "enabled", reader, errors)
        }
        if (!hadName && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions cannot fail: every null field has already added a message, so an
        // empty error set means all three were read.
        return Setting(
            key!!,
            enabled!!,
            name!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: Setting?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(
            writer,
            value.key,
        )
        writer.name("enabled")
        booleanAdapter.toJson(
            writer,
            value.enabled,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Setting)"
}
