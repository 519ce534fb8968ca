/*
 * Pairs a statistic's value with its text, both required strings in JSON.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingSessionStatistic(
  @Json(name = "value")
  val value: String,
  @Json(name = "text")
  val text: String,
)
