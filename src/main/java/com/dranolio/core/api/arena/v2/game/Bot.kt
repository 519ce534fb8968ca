/*
 * Holds a bot's first name and avatar URL, both required strings read from snake_case keys.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bot(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "avatar_url") val avatarUrl: String
)
