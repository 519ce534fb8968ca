/*
 * Converts UserPrompt to and from a three-key JSON object. fromJson matches keys by index against
 * the option table and reads every value with one shared String adapter. Explicit nulls and absent
 * keys are gathered into a message set and thrown together as a single JsonDataException. toJson
 * writes the three keys in fixed order and rejects a null object.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * Moshi adapter that reads and writes [UserPrompt] as JSON.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
public class UserPromptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserPrompt>() {
    /**
     * The indices 0 to 2 used in fromJson follow this order, so the JSON key equipment_slug maps
     * to index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("equipment_slug", "title",
            "subtitle")

    /**
     * All three properties are strings, so this single adapter reads and writes each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "equipmentSlug")

    public override fun fromJson(reader: JsonReader): UserPrompt? {
        var errors: Set<String> = emptySet()
        var equipmentSlug: String? = null
        // A _Missing flag marks a field that arrived as an explicit null, which keeps the later
        // absence check from adding a second message for it.
        var equipmentSlug_Missing: Boolean = false
        var title: String? = null
        var title_Missing: Boolean = false
        var subtitle: String? = null
        var subtitle_Missing: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipValue()
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // Both the Kotlin property name and the JSON key are passed, because here
                        // they differ.
                        errors = JsonErrorCollector.unexpectedNull("equipmentSlug", "equipment_slug", reader,
                                errors)
                        equipmentSlug_Missing = true
                    } else {
                        equipmentSlug = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        title_Missing = true
                    } else {
                        title = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitle_Missing = true
                    } else {
                        subtitle = _value
                    }
                }
            }
        }
        reader.endObject()
        // For {"title":"T","subtitle":"S"}, only equipmentSlug is null with its flag unset, so it
        // alone gets a missingProperty entry and the read throws.
        if (!equipmentSlug_Missing && equipmentSlug == null) {
            errors = JsonErrorCollector.missingProperty("equipmentSlug", "equipment_slug", reader, errors)
        }
        if (!title_Missing && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitle_Missing && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))

        // Reached only when the error set is empty.
        return UserPrompt(equipmentSlug!!, title!!, subtitle!!)
    }

    public override fun toJson(writer: JsonWriter, value_: UserPrompt?): Unit {
        // A null UserPrompt throws instead of producing JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("equipment_slug")
        stringAdapter.toJson(writer, value_.equipmentSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(UserPrompt)"
}
