/*
 * Reads and writes EquipmentWeightInput JSON with Moshi in the same way as the settings adapter.
 * The slug is required and is checked after the object closes. Items may be null or absent. Errors
 * are gathered and then thrown together.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EquipmentWeightInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EquipmentWeightInput>() {
    /**
     * Index 0 is equipment_slug and 1 is items, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("equipment_slug", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "equipmentSlug")

    private val nullableListOfWeightsAdapter: JsonAdapter<List<Weights>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Weights::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(EquipmentWeightInput)"

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EquipmentWeightInput {
        var equipmentSlug: String? = null
        var items: List<Weights>? = null
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var equipmentSlug_error = 0
        while (true) {
            if (!reader.hasNext()) {
                break
            } else {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        equipmentSlug = stringAdapter.fromJson(reader)
                        if (equipmentSlug == null) {
                            errors = JsonErrorCollector.unexpectedNull("equipmentSlug", "equipment_slug", reader, errors)
                            // Marks the null as already reported, so the absence check after
                            // endObject stays quiet for this key.
                            equipmentSlug_error = 1
                        }
                    }
                    1 -> {
                        items = nullableListOfWeightsAdapter.fromJson(reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required property that never appeared and was not already reported as null
        if (equipmentSlug_error xor 1 and (if (equipmentSlug == null) 1 else 0) != 0) {
            errors = JsonErrorCollector.missingProperty("equipmentSlug", "equipment_slug", reader, errors)
        }
        if (errors.size == 0) {
            // The cast relies on errors being empty only when a slug string was read.
            return EquipmentWeightInput(
                equipmentSlug = equipmentSlug as String,
                items = items
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    /**
     * Both names are always passed to the writer, items even when null, and a null root value is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: EquipmentWeightInput?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("equipment_slug")
        stringAdapter.toJson(writer, value.equipmentSlug)
        writer.name("items")
        nullableListOfWeightsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
