/*
 * Carries one subscription record: amount, currency and exponent, status, interval, and an
 * optional provider name plus paused, unpaused and on-hold dates, each mapped to a snake_case JSON
 * key.
 */
package com.dranolio.core.api.payment.v3.claims

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The four nullable properties default to null, and SubscriptionJsonAdapter passes null for any of
 * them whose key is absent.
 */
@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "id")
    val id: Int,
    @Json(name = "recurring_amount_cents")
    val recurringAmountCents: Int,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "currency_exponent")
    val currencyExponent: Int,
    @Json(name = "status")
    val status: SubscriptionStatus,
    @Json(name = "provider_name")
    val providerName: String? = null,
    @Json(name = "interval")
    val interval: String,
    @Json(name = "paused_date")
    val pausedDate: LocalDate? = null,
    @Json(name = "unpaused_date")
    val unpausedDate: LocalDate? = null,
    @Json(name = "on_hold_date")
    val onHoldDate: LocalDate? = null
)
