/*
 * Rest screen data: round and block indexes and an end Instant, mapped to snake_case JSON keys by
 * a generated adapter.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class RestScreenPayload(
    @Json(name = "round_index") public val roundIndex: Int,
    @Json(name = "block_index") public val blockIndex: Int,
    @Json(name = "ends_at") public val endsAt: Instant,
)
