/*
 * Holds one recorded training session's start, exercise times, weights entries and optional
 * duration and distance, and derives when the session ended.
 */
package com.dranolio.training.model

import java.util.Date
import java.util.concurrent.TimeUnit

data class TrainingData(
        val startTime: Date,
        val exerciseTimes: ExerciseTimes,
        val weightsTrainingData: List<WeightsTrainingData>,
        val duration: Int? = null,
        val distance: Int? = null) {

    /**
     * Adds duration, read as seconds, to startTime, so 90 adds 90000 ms; a null duration yields
     * startTime unchanged.
     */
    val performedAt: Date
        get() = Date(
                startTime.time + TimeUnit.SECONDS.toMillis(duration?.toLong() ?: 0)
        )
}
