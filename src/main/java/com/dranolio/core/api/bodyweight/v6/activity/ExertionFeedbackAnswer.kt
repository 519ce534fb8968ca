/*
 * Holds one feedback answer, with a label, a description and an integer value, all required and
 * none with a default.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExertionFeedbackAnswer(
  @Json(name = "label")
  public val label: String,
  @Json(name = "description")
  public val description: String,
  @Json(name = "value")
  public val `value`: Int,
)
