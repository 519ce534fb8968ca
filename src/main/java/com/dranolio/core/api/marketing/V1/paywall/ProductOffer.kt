/*
 * Groups a list of products under one slug, read from the slug and products keys.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductOffer(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "products")
    val products: List<Product>,
)
