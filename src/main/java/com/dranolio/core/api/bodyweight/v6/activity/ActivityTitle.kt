/*
 * Holds a title's text and its ActivityTitleType; both keys are required in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityTitle(
    @param:Json(name = "text") val text: String,
    @param:Json(name = "type") val type: ActivityTitleType,
)
