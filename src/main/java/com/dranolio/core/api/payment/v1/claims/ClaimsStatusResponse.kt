package com.dranolio.core.api.payment.v1.claims

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level response body; its claim property holds the nested ClaimStatus object.
 */
@JsonClass(generateAdapter = true)
public data class ClaimsStatusResponse(@Json(name = "claim") public val claim: ClaimStatus)
