/*
 * Wraps a CoachSettingsUpdate as the value of a required settings JSON key.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachSettingsRequest(
    @Json(name = "settings") val settings: CoachSettingsUpdate
)
