/*
 * Carries one required boolean, serialized under the JSON key "pair".
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class Weights(
    @Json(name = "pair")
    public val pair: Boolean,
)
