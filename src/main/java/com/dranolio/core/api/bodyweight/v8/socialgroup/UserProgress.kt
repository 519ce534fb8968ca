/*
 * Moshi-mapped progress entry: a required message string and a required completion float.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProgress(
    @Json(name = "message") val message: String,
    @Json(name = "completion") val completion: Float,
)
