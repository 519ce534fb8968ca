/*
 * Request body for social login: the provider credentials nested under the JSON key
 * authentication.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialLoginRequest(
    @Json(name = "authentication") public val authentication: SocialCredentials,
)
