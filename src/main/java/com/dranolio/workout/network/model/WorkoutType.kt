/*
 * Maps each workout kind to the string the API uses and to the ETag origin it is tagged under.
 */
package com.dranolio.workout.network.model

enum class WorkoutType(val apiValue: String, internal val eTagOrigin: ETag.Origin) {
    GOD("god", ETag.Origin.GOD_WORKOUTS),
    SINGLE_EXERCISE("exercise_workout", ETag.Origin.SINGLE_EXERCISE_WORKOUTS),
    RUN("run", ETag.Origin.RUNNING_WORKOUTS);

    companion object {
        private val map: Map<String, WorkoutType> = WorkoutType.values().associateBy(WorkoutType::apiValue)
        /**
         * Matching is exact and case-sensitive, so "RUN" or any unknown string returns null.
         */
        fun from(apiValue: String) = map[apiValue]
    }
}
