/*
 * Holds a call-to-action's title and base activity slug, mapped to JSON keys with @Json; both are
 * required strings.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StartTrainingCta(
  @Json(name = "base_activity_slug")
  public val baseActivitySlug: String,
  @Json(name = "title")
  public val title: String,
)
