/*
 * Converts BooleanSettings to and from a JSON object whose keys visibility, name and value are all
 * required. Reading walks the object once, storing the value of each known key and skipping any
 * other key, then checks which fields were never set. Explicit nulls and missing keys both go into
 * one error set, so a single JsonDataException lists every problem at once. Writing emits the
 * three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class BooleanSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BooleanSettings>() {
    /**
     * The order of these keys fixes the indexes selectName returns: 0 visibility, 1 name, 2 value,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visibility", "name", "value")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),
        "visibility")

    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    public override fun fromJson(reader: JsonReader): BooleanSettings {
        // Null and missing properties are collected and reported together in one exception.
        var errors: Set<String?> = emptySet()
        reader.beginObject()

        var visibility: kotlin.Boolean? = null
        var name: kotlin.String? = null
        var `value`: kotlin.Boolean? = null
        // These flags tell an explicit null apart from an absent key, so the missing-property
        // check below does not report the same key twice.
        var visibilityNull = false
        var nameNull = false
        var valueNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("visibility", "visibility", reader).message
                        visibilityNull = true
                    } else {
                        visibility = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameNull = true
                    } else {
                        name = result
                    }
                }
                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        // The error names the property value_ while naming the JSON key value.
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message
                        valueNull = true
                    } else {
                        value = result
                    }
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null with its flag unset; for example,
        // {"name":"x","value":null} gives an unexpected-null error for value plus a
        // missing-property error for visibility, joined by a newline.
        if (!visibilityNull && visibility == null) {
            errors = errors + Util.missingProperty("visibility", "visibility", reader).message
        }
        if (!nameNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (!valueNull && value == null) {
            errors = errors + Util.missingProperty("value_", "value", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! operators cannot fail here, because any null left above has already added an
        // error and caused the throw.
        return BooleanSettings(
        visibility = visibility!!,
        name = name!!,
        value = value!!
        )
    }

    override fun toJson(writer: JsonWriter, value: BooleanSettings?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visibility")
        booleanAdapter.toJson(writer, value.visibility)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        booleanAdapter.toJson(writer, value.`value`)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(BooleanSettings)"
}
