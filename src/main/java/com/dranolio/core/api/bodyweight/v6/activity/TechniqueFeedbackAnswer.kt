/*
 * Holds one technique-feedback answer option as five required, non-null properties, each mapped by
 * Moshi's @Json to its JSON key.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TechniqueFeedbackAnswer(
    @Json(name = "label")
    public val label: String,
    @Json(name = "description")
    public val description: String,
    @Json(name = "value")
    public val `value`: String,
    @Json(name = "ask_for_struggled_movements")
    public val askForStruggledMovements: Boolean,
    @Json(name = "will_award_star")
    public val willAwardStar: Boolean,
)
