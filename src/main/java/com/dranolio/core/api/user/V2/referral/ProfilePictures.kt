/*
 * Holds a profile picture's four required size strings, read from and written to JSON keys max,
 * large, medium and small.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePictures(
    @Json(name = "max") val max: String,
    @Json(name = "large") val large: String,
    @Json(name = "medium") val medium: String,
    @Json(name = "small") val small: String,
)
