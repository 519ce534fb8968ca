/*
 * Holds small and large image URL strings, both required, mapped by Moshi.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUrls(
    @Json(name = "small")
    val small: String,
    @Json(name = "large")
    val large: String
)
