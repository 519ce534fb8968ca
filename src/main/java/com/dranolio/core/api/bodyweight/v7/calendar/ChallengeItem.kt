/*
 * Moshi model of a challenge entry: three required, non-null strings read from snake_case JSON
 * keys given by the @Json names.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChallengeItem(
    @Json(name = "social_group_slug")
    public val socialGroupSlug: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "image_url")
    public val imageUrl: String,
)
