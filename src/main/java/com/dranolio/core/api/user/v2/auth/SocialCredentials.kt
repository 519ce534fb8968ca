/*
 * Wraps one required social-provider access token, sent under the JSON key access_token.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialCredentials(
    @Json(name = "access_token") public val accessToken: String,
)
