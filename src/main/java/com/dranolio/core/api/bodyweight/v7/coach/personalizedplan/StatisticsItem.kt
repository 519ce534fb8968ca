package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a statistic
 *
 * @param type Statistic type
 * @param value Statistics value
 * @param text Statistic text
 * @param unit Statistic unit, if any
 */
@JsonClass(generateAdapter = true)
public data class StatisticsItem(
    @Json(name = "type")
    public val type: StatisticsItemType,
    @Json(name = "value")
    public val `value`: String,
    @Json(name = "text")
    public val text: String,
    @Json(name = "unit")
    public val unit: String? = null
)
