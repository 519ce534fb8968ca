/*
 * Holds one game entry from the home response, identified by its slug.
 */
package com.dranolio.core.api.arena.v1.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "slug") val slug: String
)
