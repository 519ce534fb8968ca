/*
 * Pairs a required container type with its required list of rounds, read from keys type and
 * rounds.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class Container(
    @Json(name = "type") public val type: ContainerType,
    @Json(name = "rounds") public val rounds: List<ContainerRound>,
)
