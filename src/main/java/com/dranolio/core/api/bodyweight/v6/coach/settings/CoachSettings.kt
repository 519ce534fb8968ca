/*
 * Holds the coach settings payload as an immutable value that Moshi maps to and from the
 * snake_case JSON keys given by each @Json name.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * title, subtitle, cta and equipment have no defaults and must always be supplied; every other
 * field is nullable and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class CoachSettings(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "cta") val cta: String,
    @Json(name = "training_days") val trainingDays: TrainingDaySettings? = null,
    @Json(name = "equipment") val equipment: EquipmentSettings,
    @Json(name = "exercise_blacklist") val exerciseBlacklist: ExerciseBlacklistSettings? = null,
    @Json(name = "no_runs") val noRuns: BooleanSettings? = null,
    @Json(name = "no_space") val noSpace: BooleanSettings? = null,
    @Json(name = "quiet_mode") val quietMode: BooleanSettings? = null,
    @Json(name = "skill_paths") val skillPaths: SkillPathsSettings? = null,
    @Json(name = "training_journey") val trainingJourney: TrainingJourneySettings? = null,
)
