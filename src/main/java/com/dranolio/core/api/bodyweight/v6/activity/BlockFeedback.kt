/*
 * Models feedback attached to a block as a sealed hierarchy. WeightBlockFeedback carries the
 * display texts and the repetitions flag. The singleton UnknownBlockFeedback is what decoding
 * yields for feedback of an unrecognised type.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class BlockFeedback {
    @JsonClass(generateAdapter = true)
    data class WeightBlockFeedback(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String,
        @Json(name = "weight_text") val weightText: String,
        @Json(name = "repetitions_text") val repetitionsText: String? = null,
        @Json(name = "show_repetitions") val showRepetitions: Boolean,
        @Json(name = "cta") val cta: String,
        @Json(name = "toast_text") val toastText: String,
    ) : BlockFeedback()

    object UnknownBlockFeedback : BlockFeedback()
}
