/*
 * Converts a WeightEquipmentInputItem to and from a JSON object with the keys title, subtitle,
 * pairable and items. Title, pairable and items are required: fromJson gathers every null or
 * missing one into an error set and throws a single JsonDataException after endObject. Subtitle is
 * the only optional key and is tracked by one bit of mask0. toJson writes all four keys in a fixed
 * order.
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

public class EquipmentItemSettings_WeightEquipmentInputItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EquipmentItemSettings.WeightEquipmentInputItem>() {
    /**
     * The index that selectName returns for a key is its position here, from 0 for title to 3 for
     * items, and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "pairable",
			"items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "subtitle")

    /**
     * Boolean::class.java is the primitive boolean class, so this adapter reads and writes the
     * pairable flag as a JSON boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "pairable")

    private val listOfNullableEAdapter: JsonAdapter<List<Weights>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
			Weights::class.java), emptySet(), "items")

    public override fun toString(): String =
        "GeneratedJsonAdapter(EquipmentItemSettings.WeightEquipmentInputItem)"

    public override fun fromJson(reader: JsonReader):
				EquipmentItemSettings.WeightEquipmentInputItem {
        var errors: Set<String> = emptySet()
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        var pairable: Boolean? = null
        var pairableWasNull = false
        var items: List<Weights>? = null
        var itemsWasNull = false
        // Starts with all bits set. Only bit 1 (0x2, subtitle) is ever cleared, as soon as the
        // subtitle key is read, even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value0 = stringAdapter.fromJson(reader)
                    if (value0 == null) {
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
                    val value0 = booleanAdapter.fromJson(reader)
                    // A null pairable is recorded rather than thrown. pairableWasNull stops the
                    // missing check below from adding a second report for the same field.
                    if (value0 == null) {
                        errors = JsonErrorCollector.unexpectedNull("pairable", "pairable", reader, errors)
                        pairableWasNull = true
                    } else {
                        pairable = value0
                    }
                }
                3 -> {
                    val value0 = listOfNullableEAdapter.fromJson(reader)
                    if (value0 == null) {
                        errors = JsonErrorCollector.unexpectedNull("items", "items", reader, errors)
                        itemsWasNull = true
                    } else {
                        items = value0
                    }
                }
            }
        }
        reader.endObject()
        // Required properties that never appeared are reported as missing
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!pairableWasNull && pairable == null) {
            errors = JsonErrorCollector.missingProperty("pairable", "pairable", reader, errors)
        }
        if (!itemsWasNull && items == null) {
            errors = JsonErrorCollector.missingProperty("items", "items", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // For example, JSON with only a title fails with one exception that carries the
            // missing-property reports for pairable and items, one per line.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffffd means subtitle was present, so its parsed value, null included, is used as it
        // is. Otherwise mask0 is still -1, and subtitle falls back to null, its declared default.
        if (mask0 == 0xfffffffd.toInt()) {
            return EquipmentItemSettings.WeightEquipmentInputItem(
                title = title!!,
                subtitle = subtitle,
                pairable = pairable!!,
                items = items!!
            )
        } else {
            // Optional properties missing from the JSON take their declared defaults
            return EquipmentItemSettings.WeightEquipmentInputItem(
                title = title!!,
                subtitle = if ((mask0 and 0x2) != 0) null else subtitle,
                pairable = pairable!!,
                items = items!!
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: EquipmentItemSettings.WeightEquipmentInputItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in this order. A null subtitle is written or left out according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("pairable")
        booleanAdapter.toJson(writer, value.pairable)
        writer.name("items")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
