/*
 * Request body that names a game by its slug, carried under the key slug.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGame(
    @Json(name = "slug")
    val slug: String
)
