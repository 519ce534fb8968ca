/*
 * Optional social handles for a user; each one defaults to null, so missing JSON keys are allowed.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialAccounts(
    @Json(name = "twitter") val twitter: String? = null,
    @Json(name = "instagram") val instagram: String? = null,
    @Json(name = "facebook") val facebook: String? = null,
)
