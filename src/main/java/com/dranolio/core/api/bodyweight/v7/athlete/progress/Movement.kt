/*
 * Moshi reads and writes Movement through a generated adapter. picture_url and blocked_reason map
 * to camel-case properties, and a missing blocked_reason becomes null.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Movement(
    @Json(name = "title") public val title: String,
    @Json(name = "achieved") public val achieved: Boolean,
    @Json(name = "picture_url") public val pictureUrl: String,
    @Json(name = "blocked") public val blocked: Boolean,
    @Json(name = "blocked_reason") public val blockedReason: String? = null
)
