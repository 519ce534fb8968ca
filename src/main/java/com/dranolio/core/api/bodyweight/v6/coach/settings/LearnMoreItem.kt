/*
 * Moshi-mapped item with a required call-to-action text and four optional fields, which are null
 * when absent from the JSON; LearnMoreItemJsonAdapter reads and writes it.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LearnMoreItem(
    @Json(name = "cta") public val cta: String,
    @Json(name = "statistics") public val statistics: StatisticsItem? = null,
    @Json(name = "shopify_product_url") public val shopifyProductUrl: String? = null,
    @Json(name = "buy_cta") public val buyCta: String? = null,
    @Json(name = "description") public val description: String? = null,
)
