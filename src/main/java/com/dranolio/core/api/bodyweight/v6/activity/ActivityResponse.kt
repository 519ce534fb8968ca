/*
 * Wraps the single required activity object that all three ActivityService calls return.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityResponse(
    @param:Json(name = "activity") val activity: Activity,
)
