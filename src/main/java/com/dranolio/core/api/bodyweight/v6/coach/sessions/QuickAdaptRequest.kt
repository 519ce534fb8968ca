/*
 * Holds quick-adapt answers as three string-keyed maps, each serialized under a snake_case key
 * equal to one option type label.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdaptRequest(
  @Json(name = "on_off")
  public val onOff: Map<String, Boolean>,
  @Json(name = "single_choice")
  public val singleChoice: Map<String, String>,
  @Json(name = "multiple_choice")
  public val multipleChoice: Map<String, List<String>>,
)
