/*
 * An equipment entry mapped by Moshi, in which slug, name, image_url and selected have no default
 * and must be present. Settings, label and learn_more default to null when absent.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EquipmentItem(
  @Json(name = "slug")
  val slug: String,
  @Json(name = "name")
  val name: String,
  @Json(name = "image_url")
  val imageUrl: String,
  @Json(name = "selected")
  val selected: Boolean,
  @Json(name = "settings")
  val settings: EquipmentItemSettings? = null,
  @Json(name = "label")
  val label: String? = null,
  @Json(name = "learn_more")
  val learnMore: LearnMoreItem? = null
)
