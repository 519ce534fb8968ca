/*
 * Models the home endpoint body: a game list, an access level, news items and challenges, all
 * required and non-null.
 */
package com.dranolio.core.api.arena.v1.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeResponse(
    @Json(name = "games") val games: List<Game>,
    @Json(name = "access_level") val accessLevel: AccessLevel,
    @Json(name = "news") val news: List<NewsItem>,
    @Json(name = "challenges") val challenges: List<Challenge>
)
