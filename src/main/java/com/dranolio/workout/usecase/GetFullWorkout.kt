package com.dranolio.workout.usecase

import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.Workout
import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.persistence.daos.RoundDao
import io.reactivex.Single
import javax.inject.Inject

class GetFullWorkout @Inject constructor(
    private val roundDao: RoundDao,
    private val api: WorkoutApi
) {

    /**
     * Get FullWorkout by Workout. If given Workout is already FullWorkout just returns, otherwise
     * try to get rounds from persistence or network
     */
    fun execute(workout: Workout): Single<FullWorkout> {
        // A FullWorkout already holds its rounds, so no lookup is needed.
        if (workout is FullWorkout) {
            return Single.just(workout)
        }
        // An empty round list counts as not stored, so the workout is fetched by slug from the API
        // instead.
        return roundDao.getRoundsForWorkout(workout.slug)
            .filter { it.isNotEmpty() }
            .map { rounds ->
                workout.toFullWorkout(rounds)
            }
            .switchIfEmpty(api.getWorkoutBySlug(workout.slug))
    }
}
