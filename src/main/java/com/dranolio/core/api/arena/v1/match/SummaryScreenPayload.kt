/*
 * Wraps one Execution, stored under the JSON key "execution".
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SummaryScreenPayload(
    @Json(name = "execution") public val execution: Execution,
)
