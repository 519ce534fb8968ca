/*
 * Holds a required description text and a required remove_image flag, both enforced by the
 * adapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionPostRequest(
    @Json(name = "description")
    val description: String,
    @Json(name = "remove_image")
    val removeImage: Boolean
)
