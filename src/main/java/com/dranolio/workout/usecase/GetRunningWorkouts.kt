/*
 * Requests all workouts of type RUN from GetWorkouts and emits only the workout list from each
 * result.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.model.Workout
import com.dranolio.workout.model.WorkoutsWithFilters
import com.dranolio.workout.network.model.WorkoutType
import io.reactivex.Observable
import javax.inject.Inject

class GetRunningWorkouts @Inject constructor(
        private val getWorkouts: GetWorkouts
) {

    fun execute(): Observable<List<Workout>> {
        // ALL aggregation applies no deduplication, unlike the basename variant, and the following
        // map discards the filters part of each result.
        return getWorkouts.execute(WorkoutType.RUN, GetWorkouts.Aggregation.ALL)
                .map { it.workouts }
    }
}
