/*
 * Holds one access token, serialized under the access_token JSON key.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialTokenHolder(@Json(name = "access_token") val accessToken: String)
