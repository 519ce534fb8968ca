/*
 * Top-level response wrapper carrying one Progress under the progress key.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressResponse(
  @Json(name = "progress") val progress: Progress
)
