/*
 * Moshi-generated model with one picture URL per size; all four are non-null, so JSON lacking any
 * fails to parse.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PictureUrls(
    @Json(name = "max")
    val max: String,
    @Json(name = "large")
    val large: String,
    @Json(name = "medium")
    val medium: String,
    @Json(name = "small")
    val small: String,
)
