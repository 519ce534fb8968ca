/*
 * Holds coach settings read from JSON: title, subtitle, cta and equipment are required, while
 * training days, exercise blacklist, skill paths and three BooleanSettings toggles are optional
 * and default to null when absent. The three toggles share one type and are told apart only by
 * their JSON keys.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoachSettings(
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String,
    @Json(name = "cta")
    public val cta: String,
    @Json(name = "training_days")
    public val trainingDays: TrainingDaySettings? = null,
    @Json(name = "equipment")
    public val equipment: EquipmentSettings,
    @Json(name = "exercise_blacklist")
    public val exerciseBlacklist: ExerciseBlacklistSettings? = null,
    @Json(name = "no_runs")
    public val noRuns: BooleanSettings? = null,
    @Json(name = "no_space")
    public val noSpace: BooleanSettings? = null,
    @Json(name = "quiet_mode")
    public val quietMode: BooleanSettings? = null,
    @Json(name = "skill_paths")
    public val skillPaths: SkillPathsSettings? = null,
)
