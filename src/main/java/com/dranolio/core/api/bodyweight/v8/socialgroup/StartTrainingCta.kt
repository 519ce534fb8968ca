/*
 * Moshi-mapped call-to-action with a required base_activity_slug and title, both non-null strings.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartTrainingCta(
    @Json(name = "base_activity_slug") public val baseActivitySlug: String,
    @Json(name = "title") val title: String,
)
