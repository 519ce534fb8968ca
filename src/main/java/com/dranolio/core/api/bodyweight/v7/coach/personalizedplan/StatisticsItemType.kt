/*
 * Lists the kinds that the type key of a StatisticsItem can take. Each entry carries a value
 * identical to its @Json name, so a new entry must set both to the same string. No adapter class
 * is requested, so Moshi's standard enum handling, or a factory registered with it, maps strings
 * to constants. UNKNOWN is the only entry with @Fallback.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class StatisticsItemType(public val value: String) {
    @Json(name = "minutes_trained")
    MINUTES_TRAINED(value = "minutes_trained"),

    @Json(name = "workouts")
    WORKOUTS(value = "workouts"),

    @Json(name = "exercises")
    EXERCISES(value = "exercises"),

    @Json(name = "distance")
    DISTANCE(value = "distance"),

    @Json(name = "bodyweight")
    BODYWEIGHT(value = "bodyweight"),

    @Json(name = "kettlebell")
    KETTLEBELL(value = "kettlebell"),

    @Json(name = "dumbbell")
    DUMBBELL(value = "dumbbell"),

    @Json(name = "barbell")
    BARBELL(value = "barbell"),

    @Json(name = "weight")
    WEIGHT(value = "weight"),

    @Json(name = "exercise_reps")
    EXERCISE_REPS(value = "exercise_reps"),

    @Fallback
    @Json(name = "unknown")
    UNKNOWN(value = "unknown"),
}
