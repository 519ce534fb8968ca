/*
 * Holds optional coach settings fields that are all nullable and default to null, so a JSON object
 * may carry any subset of the eight snake_case keys. Training days use WeekDay and weight inputs
 * use EquipmentWeightInput.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachSettingsUpdate(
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
    val skillPaths: List<String>? = null,
)
