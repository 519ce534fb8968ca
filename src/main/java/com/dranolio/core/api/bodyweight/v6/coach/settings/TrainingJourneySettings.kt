/*
 * Holds a training-journey setting; name and visibility are required in JSON, while label may be
 * absent or null and defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingJourneySettings(
  @Json(name = "name")
  public val name: String,
  @Json(name = "label")
  public val label: String? = null,
  @Json(name = "visibility")
  public val visibility: Boolean,
)
