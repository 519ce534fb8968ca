/*
 * Holds one workout card item decoded from JSON: a card type, title and subtitle that must be
 * present, plus a duration and base activity slug that default to null.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeSessionTrainingBuilderWorkoutItems(
    @Json(name = "card_type")
    public val cardType: FreeSessionWorkoutCardType,
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String,
    @Json(name = "duration")
    public val duration: String? = null,
    @Json(name = "base_activity_slug")
    public val baseActivitySlug: String? = null,
)
