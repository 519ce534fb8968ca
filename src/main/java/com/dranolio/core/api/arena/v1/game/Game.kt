/*
 * Describes a game with a required slug, title and locked flag; subtitle, background image URL and
 * cta are optional and default to null.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "background_image_url") val backgroundImageUrl: String? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "locked") val locked: Boolean
)
