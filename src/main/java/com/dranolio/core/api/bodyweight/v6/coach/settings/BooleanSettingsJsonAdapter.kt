/*
 * Converts BooleanSettings to and from JSON objects, using one boolean adapter shared by
 * visibility and value and a string adapter for name. fromJson reads keys in any order and skips
 * unknown ones. It gathers every explicit null and every absent key into one set before throwing,
 * so only a fully populated object reaches the constructor. toJson writes the three keys in a
 * fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector

public class BooleanSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<BooleanSettings>() {
    /**
     * selectName returns the position of the name in this list, and the when branches below match
     * on it: 0 for visibility, 1 for name, 2 for value.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("visibility", "name", "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visibility")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    public override fun fromJson(reader: JsonReader): BooleanSettings {
        // Holds one message per bad property, so an object with several problems fails with all of
        // them at once.
        var missing: Set<String> = emptySet()
        reader.beginObject()

        var visibility: Boolean? = null
        var name: String? = null
        var `value`: Boolean? = null

        // Each flag marks a key that was present with a null value; without it, the check after
        // endObject would also report that key as missing.
        var visibility_lastSeen: Boolean = false
        var name_lastSeen: Boolean = false
        var value_lastSeen: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name.
                    reader.skipValue()
                }
                0 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    // This has a similar check to required, but allows for reporting multiple
                    // missing properties.
                    if (value_ == null) {
                        missing = JsonErrorCollector.unexpectedNull("visibility", "visibility",
                                reader, missing)
                        visibility_lastSeen = true
                    } else {
                        visibility = value_
                    }
                }
                1 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    // This has a similar check to required, but allows for reporting multiple
                    // missing properties.
                    if (value_ == null) {
                        missing = JsonErrorCollector.unexpectedNull("name", "name", reader,
                                missing)
                        name_lastSeen = true
                    } else {
                        name = value_
                    }
                }
                2 -> {
                    val value_ = booleanAdapter.fromJson(reader)
                    // This has a similar check to required, but allows for reporting multiple
                    // missing properties.
                    if (value_ == null) {
                        // The first argument is value_ while the JSON key is value, unlike the
                        // other fields, whose two arguments are identical.
                        missing = JsonErrorCollector.unexpectedNull("value_", "value", reader,
                                missing)
                        value_lastSeen = true
                    } else {
                        `value` = value_
                    }
                }
            }
        }
        reader.endObject()

        // Record required properties that never appeared, unless an explicit null was already reported
        if (!visibility_lastSeen && visibility == null) {
            missing = JsonErrorCollector.missingProperty("visibility", "visibility", reader, missing)
        }
        if (!name_lastSeen && name == null) {
            missing = JsonErrorCollector.missingProperty("name", "name", reader, missing)
        }
        if (!value_lastSeen && `value` == null) {
            missing = JsonErrorCollector.missingProperty("value_", "value", reader, missing)
        }
        // For example, an empty object {} yields three messages, one for each missing key.
        if (missing.size != 0) {
            throw JsonDataException(missing.joinToString("\n"))
        }

        // No mask or default-argument constructor is needed, since every property is required.
        // Each !! is reached only after all three were set, because any unset one was added to
        // missing and thrown above.
        return BooleanSettings(
            visibility = visibility!!,
            name = name!!,
            `value` = `value`!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: BooleanSettings?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visibility")
        booleanAdapter.toJson(writer, value.visibility)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        // value shares booleanAdapter with visibility, and the key written is the plain name
        // value.
        booleanAdapter.toJson(writer, value.`value`)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(BooleanSettings)"
}
