/*
 * Body of the refresh call, mapping userId and refreshToken to the snake_case keys user_id and
 * refresh_token.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefreshRequest(
  @Json(name = "user_id") public val userId: Int,
  @Json(name = "refresh_token") public val refreshToken: String,
)
