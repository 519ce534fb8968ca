/*
 * Holds one purchasable product as read from JSON, with each property bound to a snake_case key.
 * The pricing, currency, country and end-date fields are nullable and default to null, while every
 * other field must be supplied.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi's code generator produces ProductJsonAdapter, which reads
 * and writes this shape.
 */
@JsonClass(generateAdapter = true)
public data class Product(
    @Json(name = "id")
    val id: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "amount_cents")
    val amountCents: Int? = null,
    @Json(name = "recurring_amount_cents")
    val recurringAmountCents: Int? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "currency_exponent")
    val currencyExponent: String? = null,
    @Json(name = "interval")
    val interval: String,
    @Json(name = "type")
    val type: ProductBrandType,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "months")
    val months: Int,
    @Json(name = "active")
    val active: Boolean,
    @Json(name = "discount_percentage")
    val discountPercentage: Int,
    @Json(name = "free_trial_length")
    val freeTrialLength: Int,
    @Json(name = "subscription_ended_on")
    val subscriptionEndedOn: java.time.LocalDate? = null,
)
