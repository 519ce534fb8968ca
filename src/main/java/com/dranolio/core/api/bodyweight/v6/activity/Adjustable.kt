/*
 * Models the adjustable variants of an activity as a sealed hierarchy: one JSON-backed weights
 * input, plus a fallback object for anything unrecognised.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Adjustable {

    @JsonClass(generateAdapter = true)
    data class WeightsInput(

        @Json(name = "title")
        val title: String,

        @Json(name = "cta")
        val cta: String,

        @Json(name = "pair")
        val pair: Boolean,

        @Json(name = "pair_prefix_text")
        val pairPrefixText: String
    ) : Adjustable()

    /**
     * Singleton fallback that carries no fields.
     */
    object UnknownAdjustable : Adjustable()
}
