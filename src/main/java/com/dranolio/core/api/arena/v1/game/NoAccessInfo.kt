/*
 * Carries a title, a description, a URL, and confirm and cancel texts, decoded by Moshi from JSON.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five keys are required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class NoAccessInfo(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "url") val url: String,
    @Json(name = "confirm_cta") val confirmCta: String,
    @Json(name = "cancel_cta") val cancelCta: String,
)
