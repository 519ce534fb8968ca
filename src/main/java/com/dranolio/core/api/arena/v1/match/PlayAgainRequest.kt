/*
 * Request body carrying a match id, sent under the JSON key match_id.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlayAgainRequest(
    @Json(name = "match_id")
    val matchId: String,
)
