package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both image sets are required; the second is keyed not_achieved in JSON.
 */
@JsonClass(generateAdapter = true)
public data class BadgeImage(@Json(name = "achieved") public val achieved: ImageUrls,
    @Json(name = "not_achieved") public val notAchieved: ImageUrls)
