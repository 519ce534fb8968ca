/*
 * A titled group of profile badges, read from and written to JSON by BadgeCategoryJsonAdapter.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BadgeCategory(@Json(name = "title") public val title: kotlin.String, @Json(name =
    "badges") public val badges: List<ProfileBadge>)
