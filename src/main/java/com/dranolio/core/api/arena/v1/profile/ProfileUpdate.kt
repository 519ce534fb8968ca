/*
 * Carries an optional training weight unit, which is null when the key is absent.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProfileUpdate(
  @Json(name = "training_unit") public val trainingUnit: WeightUnit? = null,
)
