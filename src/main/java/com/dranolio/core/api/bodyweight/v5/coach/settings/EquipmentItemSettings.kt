/*
 * Models equipment settings entries as a closed set of variants: a titled list of toggle settings
 * with an optional all-off message, a titled weight input that lists Weights with a pairable flag,
 * and a fallback object with no data. EquipmentItemSettingsJsonAdapter chooses the variant from a
 * "type" label.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class EquipmentItemSettings {
    @JsonClass(generateAdapter = true)
    public data class ToggleEquipmentItem(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String? = null,
        @Json(name = "items")
        val items: List<ToggleEquipmentItemSettings>,
        @Json(name = "all_off_message")
        val allOffMessage: String? = null
    ) : EquipmentItemSettings()

    @JsonClass(generateAdapter = true)
    public data class WeightEquipmentInputItem(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String? = null,
        @Json(name = "pairable")
        val pairable: Boolean,
        @Json(name = "items")
        val items: List<Weights>
    ) : EquipmentItemSettings()

    /**
     * When reading, any unrecognised type label becomes this one shared instance.
     */
    public object UnknownEquipmentItemSettings : EquipmentItemSettings()
}
