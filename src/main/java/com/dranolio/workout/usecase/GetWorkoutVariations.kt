/*
 * Looks up, in the local database only, all stored workouts that share the given workout's base
 * name, returning them as one list.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.model.Workout
import com.dranolio.workout.persistence.daos.WorkoutDao
import io.reactivex.Single
import javax.inject.Inject

class GetWorkoutVariations @Inject constructor(private val workoutDao: WorkoutDao) {

    fun execute(workout: Workout): Single<List<Workout>> {
        return workoutDao.getWorkoutsForBaseName(workout.baseName)
    }

}
