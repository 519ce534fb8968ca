/*
 * Defines the polymorphic settings payload of an equipment item as a sealed class. It has two data
 * subclasses, one for toggles and one for weight input, plus a singleton fallback. Required fields
 * have no default, while optional strings default to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class EquipmentItemSettings {
  @JsonClass(generateAdapter = true)
  public data class ToggleEquipmentItem(
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String? = null,
    @Json(name = "items")
    public val items: List<ToggleEquipmentItemSettings>,
    @Json(name = "all_off_message")
    public val allOffMessage: String? = null,
    @Json(name = "add_details_message")
    public val addDetailsMessage: String? = null,
  ) : EquipmentItemSettings()

  /**
   * pairable and items are required alongside title, and the three optional strings default to
   * null when absent.
   */
  @JsonClass(generateAdapter = true)
  public data class WeightEquipmentInputItem(
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String? = null,
    @Json(name = "subtitle_all_weights")
    public val subtitleAllWeights: String? = null,
    @Json(name = "pairable")
    public val pairable: Boolean,
    @Json(name = "items")
    public val items: List<Weights>,
    @Json(name = "add_details_message")
    public val addDetailsMessage: String? = null,
  ) : EquipmentItemSettings()

  /**
   * Carries no data; the polymorphic adapter returns this when the type label is unrecognised.
   */
  public object UnknownEquipmentItemSettings : EquipmentItemSettings()
}
