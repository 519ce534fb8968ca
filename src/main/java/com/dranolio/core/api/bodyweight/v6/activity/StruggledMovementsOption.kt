/*
 * Holds one struggled-movement option: a movement slug, a title and a thumbnail URL, all required
 * and non-null in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StruggledMovementsOption(
    @Json(name = "movement_slug")
    public val movementSlug: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "thumbnail_url")
    public val thumbnailUrl: String,
)
