/*
 * Models a JSON object with two required strings, cta and slug; generateAdapter = true pairs it
 * with FeedbackJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    @Json(name = "cta")
    val cta: String,
    @Json(name = "slug")
    val slug: String,
)
