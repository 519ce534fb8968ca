package com.dranolio.core.api.social.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user of a social profile; only the required id is read (see UserJsonAdapter).
 */
@JsonClass(generateAdapter = true)
public data class User(
    @Json(name = "id")
    public val id: Int,
)
