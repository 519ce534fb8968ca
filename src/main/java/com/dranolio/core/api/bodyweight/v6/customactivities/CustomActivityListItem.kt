/*
 * One custom activity, mapped from JSON keys "slug" and "title"; Moshi code generation makes its
 * adapter.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CustomActivityListItem(
  @Json(name = "slug")
  public val slug: String,
  @Json(name = "title")
  public val title: String,
)
