package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is sent as one required "profile_update" object, and a null or missing value fails parsing.
 */
@JsonClass(generateAdapter = true)
public data class UpdateProfileRequest(
    @Json(name = "profile_update")
    public val profileUpdate: ProfileUpdate
)
