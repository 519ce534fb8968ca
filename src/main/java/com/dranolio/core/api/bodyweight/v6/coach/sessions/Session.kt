/*
 * Data class for a coach session in API JSON, read through a generated Moshi adapter. subtitle and
 * quickAdapt default to null and may be absent; every other property is required.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Session(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "appearance")
    val appearance: SessionAppearance,
    @Json(name = "complete")
    val complete: Boolean,
    @Json(name = "current_session_variation")
    val currentSessionVariation: SessionVariation,
    @Json(name = "quick_adapt")
    val quickAdapt: QuickAdapt? = null,
)
