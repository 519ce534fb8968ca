/*
 * Wraps one PerformedActivity under the performed_activity key, along with optional metadata that
 * may be absent or null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PerformedActivityResponse(
    @Json(name = "performed_activity") public val performedActivity: PerformedActivity,
    @Json(name = "metadata") public val metadata: Metadata? = null,
)
