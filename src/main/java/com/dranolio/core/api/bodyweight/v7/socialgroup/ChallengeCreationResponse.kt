/*
 * Wraps one non-null string read from and written to the JSON key "slug".
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChallengeCreationResponse(
    @Json(name = "slug")
    public val slug: String,
)
