/*
 * Holds one movement's slug, mapped to the JSON key slug through Moshi.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PerformedMovement(
    @Json(name = "slug")
    public val slug: String,
)
