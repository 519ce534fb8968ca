/*
 * Moshi-mapped progress for a volume challenge: a Float completion, Int total and finished counts,
 * and an exercise name, each bound to the JSON key of the same name.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IndividualVolumeChallengeProgress(
    @Json(name = "completion")
    public val completion: Float,
    @Json(name = "total")
    public val total: Int,
    @Json(name = "finished")
    public val finished: Int,
    @Json(name = "exercise")
    public val exercise: String,
)
