/*
 * Declares the read-only data that a recorded training exposes, including its workout, timing,
 * repetition and distance figures, optional per-exercise times, run path and several flags. It
 * also requires every implementation to be Parcelable, and it shares the constant
 * TRAINING_PICTURE_TARGET_SIZE.
 */
package com.dranolio.training.model

import android.os.Parcelable
import com.google.common.base.Optional
import com.dranolio.workout.model.Workout
import java.util.Date

interface Training : Parcelable {
    val workout: Workout
    val description: String
    val time: String
    val repetitions: Int
    val exerciseSeconds: Optional<ExerciseTimes>
    val value: Int
    val runDetail: RunDetail?
    val seconds: Int
    val performedAt: Date
    val workoutCategory: String
    val workoutSlug: String
    val isIntervalTraining: Boolean
    val isTimedWorkout: Boolean
    val isStar: Boolean
    val isMaxTraining: Boolean
    val distance: Int

    companion object {
        const val TRAINING_PICTURE_TARGET_SIZE = 1920
    }
}
