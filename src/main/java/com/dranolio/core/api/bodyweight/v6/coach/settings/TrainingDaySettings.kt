/*
 * Holds one training-day setting: name, title, subtitle, a visibility flag and a list of WeekDay
 * values, all required in JSON because none has a default.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingDaySettings(
  @Json(name = "name")
  public val name: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "subtitle")
  public val subtitle: String,
  @Json(name = "visibility")
  public val visibility: Boolean,
  @Json(name = "value")
  public val `value`: List<WeekDay>,
)
