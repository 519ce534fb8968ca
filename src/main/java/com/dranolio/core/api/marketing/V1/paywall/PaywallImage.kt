/*
 * One image in three sizes, small, medium and large, each a required non-null string.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallImage(
    @Json(name = "small")
    val small: String,
    @Json(name = "medium")
    val medium: String,
    @Json(name = "large")
    val large: String,
)
