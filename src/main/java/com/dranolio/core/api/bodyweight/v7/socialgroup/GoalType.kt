/*
 * Maps the goal type string in JSON to an enum whose only constant is REPETITIONS.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GoalType(val value: String) {
    @Fallback
    @Json(name = "repetitions")
    REPETITIONS("repetitions"),
}
