/*
 * Carries the coach settings returned under one required "settings" JSON key.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachSettingsResponse(
    @Json(name = "settings")
    val settings: CoachSettings,
)
