/*
 * Moshi model pairing a volume string with the slug of its base activity; both fields are
 * required.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Variation(
    @Json(name = "volume")
    public val volume: String,
    @Json(name = "base_activity_slug")
    public val baseActivitySlug: String
)
