/*
 * Declares a Category decoded from JSON, with a required title, collection type and badge list,
 * and an optional subtitle and progress that default to null.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Category(
  @Json(name = "title")
  public val title: String,
  @Json(name = "subtitle")
  public val subtitle: String? = null,
  @Json(name = "progress")
  public val progress: String? = null,
  @Json(name = "collection_type")
  public val collectionType: CollectionType,
  @Json(name = "badges")
  public val badges: List<Badge>,
)
