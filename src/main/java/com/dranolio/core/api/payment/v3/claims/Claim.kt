/*
 * Holds one claim as read from JSON: two product types, a status, an end date, a cancel-blocking
 * flag and its subscription. All six properties are non-null, so ClaimJsonAdapter rejects any
 * field that is absent or null.
 */
package com.dranolio.core.api.payment.v3.claims

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class Claim(
    @Json(name = "product_type")
    public val productType: SubscriptionBrandType,
    @Json(name = "source_product_type")
    public val sourceProductType: SubscriptionBrandType,
    @Json(name = "status")
    public val status: ClaimStatus,
    @Json(name = "end_date")
    public val endDate: LocalDate,
    @Json(name = "block_on_subscription_cancel")
    public val blockOnSubscriptionCancel: Boolean,
    @Json(name = "subscription")
    public val subscription: Subscription
)
