/*
 * Holds five required, non-null image URL strings for size and retina variants, each bound to its
 * snake_case JSON key.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUrls(
    @Json(name = "small_mobile") val smallMobile: String,
    @Json(name = "large_mobile") val largeMobile: String,
    @Json(name = "small_mobile_retina") val smallMobileRetina: String,
    @Json(name = "large_mobile_retina") val largeMobileRetina: String,
    @Json(name = "extra_large_mobile_retina") val extraLargeMobileRetina: String,
)
