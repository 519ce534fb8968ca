/*
 * Wraps a single UserClaimStatus under the JSON property status.
 */
package com.dranolio.core.api.payment.v1.claims

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClaimStatus(@Json(name = "status") public val status: UserClaimStatus)
