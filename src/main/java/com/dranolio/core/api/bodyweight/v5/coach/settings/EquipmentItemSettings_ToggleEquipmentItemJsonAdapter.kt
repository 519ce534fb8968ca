/*
 * Converts a ToggleEquipmentItem to and from a JSON object with the keys title, subtitle, items
 * and all_off_message. fromJson gathers every null or absent required field into one error set and
 * throws once, after the whole object is read, so a single failure lists all the problems. A bit
 * mask records which optional keys appeared, and toJson writes the keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

public class EquipmentItemSettings_ToggleEquipmentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EquipmentItemSettings.ToggleEquipmentItem>() {
    /**
     * The order of keys here sets the indices 0 to 3 that selectName returns, and the when
     * branches in fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items",
			"all_off_message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "subtitle")

    private val listOfNullableEAdapter: JsonAdapter<List<ToggleEquipmentItemSettings>> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, ToggleEquipmentItemSettings::class.java),
					emptySet(), "items")

    public override fun toString(): String =
        "GeneratedJsonAdapter(EquipmentItemSettings.ToggleEquipmentItem)"

    public override fun fromJson(reader: JsonReader):
				EquipmentItemSettings.ToggleEquipmentItem {
        var errors: Set<String> = emptySet()
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        var items: List<ToggleEquipmentItemSettings>? = null
        var itemsWasNull = false
        var allOffMessage: String? = null
        // Each bit stands for a constructor parameter in declaration order. Only bit 1 (0x2,
        // subtitle) and bit 3 (0x8, allOffMessage) are ever cleared, and each is cleared once its
        // key appears, even when the value is a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // fields never make the parse fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value0 = stringAdapter.fromJson(reader)
                    if (value0 == null) {
                        // A JSON null in a required field is recorded instead of thrown. The
                        // WasNull flag stops the later missing-property check from reporting the
                        // same field a second time.
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = value0
                    }
                }
                1 -> {
                    val value0 = nullableStringAdapter.fromJson(reader)
                    subtitle = value0
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value0 = listOfNullableEAdapter.fromJson(reader)
                    if (value0 == null) {
                        errors = JsonErrorCollector.unexpectedNull("items", "items", reader, errors)
                        itemsWasNull = true
                    } else {
                        items = value0
                    }
                }
                3 -> {
                    val value0 = nullableStringAdapter.fromJson(reader)
                    allOffMessage = value0
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Required properties that never appeared are reported as missing
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (items == null && !itemsWasNull) {
            errors = JsonErrorCollector.missingProperty("items", "items", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // For example, an object with neither title nor items throws one exception that
            // carries both missing-property reports, joined by newlines.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff5 is -1 with bits 0x2 and 0x8 cleared, so this branch runs only when both
        // optional keys were present. If only subtitle is present, mask0 is 0xfffffffd, and the
        // else branch sets allOffMessage to null.
        if (mask0 == 0xfffffff5.toInt()) {
            return EquipmentItemSettings.ToggleEquipmentItem(
                title = title!!,
                subtitle = subtitle,
                items = items!!,
                allOffMessage = allOffMessage
            )
        } else {
            // Optional properties missing from the JSON take their declared defaults
            return EquipmentItemSettings.ToggleEquipmentItem(
                title = title!!,
                subtitle = if ((mask0 and 0x2) != 0) null else subtitle,
                items = items!!,
                allOffMessage = if ((mask0 and 0x8) != 0) null else allOffMessage
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: EquipmentItemSettings.ToggleEquipmentItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written in this order. Whether a null subtitle or allOffMessage
        // shows up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("items")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.name("all_off_message")
        nullableStringAdapter.toJson(writer, value.allOffMessage)
        writer.endObject()
    }
}
