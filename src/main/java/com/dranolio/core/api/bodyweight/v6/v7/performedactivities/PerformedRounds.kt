/*
 * Holds a round's performed time and its list of performed blocks, both required, under @Json key
 * names.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedRounds(

    @Json(name = "performed_time")
    val performedTime: Int,

    @Json(name = "performed_blocks")
    val performedBlocks: List<PerformedBlock>
)
