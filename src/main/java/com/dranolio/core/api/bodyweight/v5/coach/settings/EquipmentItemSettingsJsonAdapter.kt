/*
 * Reads and writes any EquipmentItemSettings by handing the work to one polymorphic adapter built
 * at construction. That adapter switches on the JSON "type" field and uses the variant adapters it
 * gets from the given Moshi.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EquipmentItemSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EquipmentItemSettings>() {
    /**
     * Maps "toggles" to ToggleEquipmentItem and "weight_input" to WeightEquipmentInputItem. When
     * reading, any other label yields UnknownEquipmentItemSettings instead of an error. The cast
     * is needed because create returns an untyped JsonAdapter.
     */
    private val runtimeAdapter: JsonAdapter<EquipmentItemSettings> = PolymorphicJsonAdapterFactory.of(EquipmentItemSettings::class.java, "type").withSubtype(
				EquipmentItemSettings.ToggleEquipmentItem::class.java, "toggles").withSubtype(
				EquipmentItemSettings.WeightEquipmentInputItem::class.java, "weight_input")
				.withDefaultValue(EquipmentItemSettings.UnknownEquipmentItemSettings).create(EquipmentItemSettings::class.java,
				emptySet(), moshi) as JsonAdapter<EquipmentItemSettings>

    public override fun fromJson(reader: JsonReader): EquipmentItemSettings? = runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, `value`: EquipmentItemSettings?): Unit =
        runtimeAdapter.toJson(writer, value)

    public override fun toString(): String = "GeneratedSealedJsonAdapter(EquipmentItemSettings)"
}
