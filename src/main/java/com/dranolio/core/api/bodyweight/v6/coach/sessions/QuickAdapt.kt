/*
 * Wraps a non-null list of QuickAdaptOptions, stored under the JSON key "options".
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdapt(
  @Json(name = "options")
  val options: List<QuickAdaptOptions>,
)
