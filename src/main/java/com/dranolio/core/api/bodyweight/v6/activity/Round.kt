/*
 * Holds a round as its required list of blocks, which Moshi maps to and from JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Round(
    @Json(name = "blocks")
    public val blocks: List<Block>,
)
