/*
 * Reads and writes EquipmentItemSettings by delegating to a polymorphic adapter that picks the
 * subclass from a "type" label in the JSON object.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class EquipmentItemSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EquipmentItemSettings>() {
  /**
   * "toggles" maps to ToggleEquipmentItem and "weight_input" to WeightEquipmentInputItem. Any
   * other label value decodes to UnknownEquipmentItemSettings instead of failing.
   */
  private val runtimeAdapter: JsonAdapter<EquipmentItemSettings> = PolymorphicJsonAdapterFactory.of(EquipmentItemSettings::class.java, "type").withSubtype(EquipmentItemSettings.ToggleEquipmentItem::class.java, "toggles").withSubtype(EquipmentItemSettings.WeightEquipmentInputItem::class.java, "weight_input").withDefaultValue(EquipmentItemSettings.UnknownEquipmentItemSettings).create(EquipmentItemSettings::class.java, emptySet(), moshi) as JsonAdapter<EquipmentItemSettings>

  public override fun fromJson(reader: JsonReader): EquipmentItemSettings? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: EquipmentItemSettings?) {
    runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedSealedJsonAdapter(").append("EquipmentItemSettings").append(')') }
}
