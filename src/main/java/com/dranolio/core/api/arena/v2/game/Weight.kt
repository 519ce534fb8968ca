/*
 * Moshi-generated model for a weight choice: the offered weight values, their training unit, and a
 * selected weight that is null when the key is absent.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Weight(
    @Json(name = "weight_values") val weightValues: List<WeightValue>,
    @Json(name = "training_unit") val trainingUnit: WeightUnit,
    @Json(name = "selected_weight") val selectedWeight: Int? = null,
)
