/*
 * Holds a user prompt as read from JSON: an equipment slug, stored under the key equipment_slug,
 * plus a title and subtitle.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserPrompt(
    @Json(name = "equipment_slug") public val equipmentSlug: String,
    @Json(name = "title") public val title: String,
    @Json(name = "subtitle") public val subtitle: String,
)
