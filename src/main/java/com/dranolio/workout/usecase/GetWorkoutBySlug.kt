package com.dranolio.workout.usecase

import com.dranolio.workout.model.Workout
import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.persistence.daos.WorkoutDao
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class GetWorkoutBySlug @Inject constructor(private val api: WorkoutApi, private val workoutDao: WorkoutDao) {

    fun execute(slug: String): Single<Workout> {
        // we don't want to display a possible error when we have no workout locally
        val cachedWorkout = workoutDao.getWorkoutForSlug(slug).doOnError(Timber::e).onErrorComplete()

        val apiRequest = api.getWorkoutBySlug(slug)

        // apiRequest is subscribed only when the cache completes empty, including after a database
        // error; API errors reach the caller.
        return cachedWorkout.switchIfEmpty(apiRequest)
    }

}
