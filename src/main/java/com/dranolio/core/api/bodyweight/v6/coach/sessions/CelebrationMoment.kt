/*
 * Holds one celebration moment from JSON: a category, a picture URL and two text lines, all
 * required non-null strings.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CelebrationMoment(
    @Json(name = "category")
    public val category: String,
    @Json(name = "picture_url")
    public val pictureUrl: String,
    @Json(name = "text_one")
    public val textOne: String,
    @Json(name = "text_two")
    public val textTwo: String,
)
