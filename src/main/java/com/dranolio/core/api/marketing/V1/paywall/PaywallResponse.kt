/*
 * Holds the response body's one member, the Paywall under the paywall key.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallResponse(
    @Json(name = "paywall")
    val paywall: Paywall
)
