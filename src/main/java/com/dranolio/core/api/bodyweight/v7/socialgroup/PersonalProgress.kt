/*
 * Generated-adapter data class holding two integer day counts, read from days_completed and
 * days_passed.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersonalProgress(
    @Json(name = "days_completed")
    public val daysCompleted: Int,
    @Json(name = "days_passed")
    public val daysPassed: Int
)
