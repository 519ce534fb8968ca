/*
 * Carries the first name and avatar URL of whoever issued a challenge, nested inside Challenge
 * JSON.
 */
package com.dranolio.core.api.arena.v1.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Challenger(
    @Json(name = "firstname")
    public val firstname: String,

    @Json(name = "avatar_url")
    public val avatarUrl: String,
)
