/*
 * Pairs a decoded User with its Metadata, both required, matching a JSON body with user and
 * metadata keys.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserResponse(
    @Json(name = "user") public val user: User,
    @Json(name = "metadata") public val metadata: Metadata
)
