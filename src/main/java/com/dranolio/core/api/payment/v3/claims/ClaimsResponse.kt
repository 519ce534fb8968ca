/*
 * Moshi model for the claims response, with an optional claims list (null by default) and a
 * required payment token.
 */
package com.dranolio.core.api.payment.v3.claims

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClaimsResponse(
    @Json(name = "claims") public val claims: List<Claim>? = null,
    @Json(name = "payment_token") public val paymentToken: PaymentToken,
)
