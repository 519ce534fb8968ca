package com.dranolio.workout.network.model

/**
 * The ETag header value that the server sent with a list; stored per [Origin] to ask for changes only.
 */
data class ETag(val value: String) {

    enum class Origin {
        EXERCISES,
        RECOMMENDED_WORKOUTS,
        GOD_WORKOUTS,
        SINGLE_EXERCISE_WORKOUTS,
        RUNNING_WORKOUTS
    }

    companion object {
        /** Stands for "nothing stored yet": differs from every ETag the server sends. */
        @JvmField
        val EMPTY = ETag("")
    }
}
