/*
 * Holds the list of games plus optional access information, which defaults to null when absent.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GamesResponse(
    @Json(name = "games")
    public val games: List<Game>,
    @Json(name = "no_access_info")
    public val noAccessInfo: NoAccessInfo? = null,
)
