/*
 * Converts EquipmentItem to and from JSON with Moshi. fromJson reads four required properties
 * through non-null String and Boolean adapters and records null or missing ones as errors. It
 * reads two optional properties through nullable adapters that accept a null or an absent key
 * without complaint. All errors surface together in one JsonDataException after the object closes.
 * toJson writes all six keys in order, including the optional ones when they are null.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

public class EquipmentItemJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentItem>() {
    /**
     * Indices 0 to 5 follow this order, and indices 4 and 5 are the optional settings and label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "image_url",
        "selected", "settings", "label")

    /**
     * Shared by the three required strings: slug, name and image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "selected")

    /**
     * The optional properties get their own nullable adapters, so a JSON null is stored as null
     * with no error recorded.
     */
    private val nullableEquipmentItemSettingsAdapter: JsonAdapter<EquipmentItemSettings?> =
        moshi.adapter(EquipmentItemSettings::class.java, emptySet(), "settings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EquipmentItem").append(')')
    }

    public override fun fromJson(reader: JsonReader): EquipmentItem {
        var errors: Set<Throwable> = emptySet()
        var slug: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var selected: Boolean? = null
        var settings: EquipmentItemSettings? = null
        var label: String? = null
        // Marks a property that was read as null, so it is not reported as missing too
        var `set$slug`: Boolean = false
        var `set$name`: Boolean = false
        var `set$imageUrl`: Boolean = false
        // No flags exist for settings and label because they are never reported as null or
        // missing.
        var `set$selected`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so its name and value are
                    // skipped here; the position of this branch in the when has no effect.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        errors = errors + Util.unexpectedNull("slug", "slug", reader)
                        `set$slug` = true
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader)
                        `set$name` = true
                    }
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader)
                        `set$imageUrl` = true
                    }
                }
                3 -> {
                    selected = booleanAdapter.fromJson(reader)
                    if (selected == null) {
                        errors = errors + Util.unexpectedNull("selected", "selected", reader)
                        `set$selected` = true
                    }
                }
                // A repeated key overwrites the earlier value, so for settings and label a later
                // null replaces an earlier object.
                4 -> {
                    settings = nullableEquipmentItemSettingsAdapter.fromJson(reader)
                }
                5 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"slug":"s","name":"n","image_url":null} gives an unexpected-null error for
        // image_url and a missing-property error for selected, and both are thrown together.
        if (!`set$slug` && slug == null) {
            errors = errors + Util.missingProperty("slug", "slug", reader)
        }
        if (!`set$name` && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader)
        }
        if (!`set$imageUrl` && imageUrl == null) {
            errors = errors + Util.missingProperty("imageUrl", "image_url", reader)
        }
        if (!`set$selected` && selected == null) {
            errors = errors + Util.missingProperty("selected", "selected", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An absent optional key and an explicit null both end up as null here, so the two cannot
        // be told apart afterwards.
        return EquipmentItem(
            slug = slug as String,
            name = name as String,
            imageUrl = imageUrl as String,
            selected = selected as Boolean,
            settings = settings,
            label = label
        )
    }

    /**
     * A null item throws instead of writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, item: EquipmentItem?) {
        if (item == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, item.slug)
        writer.name("name")
        stringAdapter.toJson(writer, item.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, item.imageUrl)
        writer.name("selected")
        booleanAdapter.toJson(writer, item.selected)
        // A null settings or label still goes through its nullable adapter, so whether the key
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("settings")
        nullableEquipmentItemSettingsAdapter.toJson(writer, item.settings)
        writer.name("label")
        nullableStringAdapter.toJson(writer, item.label)
        writer.endObject()
    }
}
