package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both hints are required. Parsing throws if either key is absent or null.
 */
@JsonClass(generateAdapter = true)
public data class OptionalEquipmentSelection(
    /**
     * Hint for when optional equipment has been selected.
     */
    @Json(name = "hint_selected")
    val hintSelected: String,
    /**
     * Hint for when no optional equipment has been selected.
     */
    @Json(name = "hint_none")
    val hintNone: String,
)
