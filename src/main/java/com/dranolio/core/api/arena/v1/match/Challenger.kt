/*
 * Holds a challenger's required first name and optional avatar URL, read from the JSON keys
 * firstname and avatar_url.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Challenger(
    @param:Json(name = "firstname")
    public val firstname: String,
    @param:Json(name = "avatar_url")
    public val avatarUrl: String? = null,
)
