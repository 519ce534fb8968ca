/*
 * Moshi model for a token string and its expires_in integer, both required.
 */
package com.dranolio.core.api.payment.v3.claims

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentToken(
    @Json(name = "token") public val token: String,
    @Json(name = "expires_in") public val expiresIn: Int,
)
