/*
 * Holds four required, non-null picture strings keyed max, large, medium and small, read and
 * written under JSON keys of the same names.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProfilePictures(
    @Json(name = "max") public val max: String,
    @Json(name = "large") public val large: String,
    @Json(name = "medium") public val medium: String,
    @Json(name = "small") public val small: String,
)
