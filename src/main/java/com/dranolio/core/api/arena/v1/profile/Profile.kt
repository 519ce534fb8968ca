/*
 * Holds a profile's training weight unit, read from the JSON key training_unit.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "training_unit")
    val trainingUnit: WeightUnit
)
