/*
 * Holds a single integer feedback value, serialized under the JSON key value.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExertionFeedback(@Json(name = "value") val value: Int)
