/*
 * Data class for one item, mapped from snake_case JSON keys with a generated Moshi adapter; all
 * six properties are non-null, including the list of integer goal values.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Item(
    @Json(name = "subject_type")
    public val subjectType: SubjectType,
    @Json(name = "subject_value")
    public val subjectValue: String,
    @Json(name = "goal_type")
    public val goalType: GoalType,
    @Json(name = "goal_values")
    public val goalValues: List<Int>,
    @Json(name = "title")
    public val title: String,
    @Json(name = "image_urls")
    public val imageUrls: ImageUrls
)
