package com.dranolio.workout.usecase

import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.daos.WorkoutDao
import d.a.a_2
import io.reactivex.b_2
import io.reactivex.c.g
import io.reactivex.c.h
import io.reactivex.c.q
import io.reactivex.i.c_2
import java.io.IOException
import javax.inject.Inject

class RefreshWorkouts @Inject constructor(
    private val api: WorkoutApi,
    private val workoutDao: WorkoutDao
) {

    /**
     * Refreshes a single workout type. Both the eTag lookup and the write are keyed by
     * workoutType, so each type is compared against its own stored eTag.
     */
    fun execute(workoutType: WorkoutType): b_2 {
        // If this type has no stored eTag, ETag.EMPTY takes its place.
        val revision = workoutDao.getWorkoutsETagForType(workoutType)
            .a(ETag.EMPTY)

        val workouts = api.getWorkouts(workoutType)

        return c_2.a(workouts, revision)
            // only store the response when its eTag differs from the stored one
            .a(q { (current, old) -> current.eTag != old })
            .b(h { (current, _) -> current })
            .a(h {
                // Workouts, filters and the response's eTag are written in one call, so the stored
                // eTag belongs to the data stored with it.
                workoutDao.updateWorkoutsForType(
                    type = workoutType,
                    workouts = it.data.workouts,
                    filters = it.data.filters,
                    eTag = it.eTag
                )
            })
            .a(g { error ->
                if (error is IOException) {
                    a_2.a(error, "Failed to refresh workouts (type: $workoutType)!")
                } else {
                    a_2.d(error, "Unexpected error while trying to refresh workouts (type: $workoutType)!")
                }
            })
    }
}
