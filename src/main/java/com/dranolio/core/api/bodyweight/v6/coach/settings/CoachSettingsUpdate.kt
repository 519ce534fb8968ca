/*
 * A partial update of coach settings in which every property defaults to null, so a caller sets
 * only the fields to change. @Json maps each property to its snake_case JSON key.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoachSettingsUpdate(
  @Json(name = "training_days")
  val trainingDays: List<WeekDay>? = null,
  @Json(name = "equipment")
  val equipment: List<String>? = null,
  @Json(name = "equipment_weight_inputs")
  val equipmentWeightInputs: List<EquipmentWeightInput>? = null,
  @Json(name = "no_runs")
  val noRuns: Boolean? = null,
  @Json(name = "no_space")
  val noSpace: Boolean? = null,
  @Json(name = "quiet_mode")
  val quietMode: Boolean? = null,
  @Json(name = "exercise_blacklist")
  val exerciseBlacklist: List<String>? = null,
  @Json(name = "skill_paths")
  val skillPaths: List<String>? = null
)
