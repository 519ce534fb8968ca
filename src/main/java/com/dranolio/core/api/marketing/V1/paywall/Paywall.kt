/*
 * JSON model of one paywall, made of its slug, disclaimer text, USP content and product offer. All
 * four are required and must be non-null when decoded.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paywall(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "disclaimer")
    val disclaimer: String,
    @Json(name = "usp_content")
    val uspContent: UspContent,
    @Json(name = "product_offer")
    val productOffer: ProductOffer,
)
