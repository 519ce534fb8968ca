package com.dranolio.workout.usecase

import com.dranolio.workout.model.Workout
import com.dranolio.workout.model.WorkoutsWithFilters
import com.dranolio.workout.network.model.WorkoutType
import io.reactivex.Observable
import javax.inject.Inject

class GetSingleExerciseWorkouts @Inject constructor(private val getWorkouts: GetWorkouts) {

    /**
     * Drops the filters and emits only the workout lists; each base name keeps the variation with
     * the fewest points.
     */
    fun execute(): Observable<List<Workout>> {
        return getWorkouts.execute(
            WorkoutType.SINGLE_EXERCISE,
            // single exercises can have multiple different variations/versions,
            // so only one variation per base name is displayed
            GetWorkouts.Aggregation.DISTINCT_BY_BASENAME
        ).map(WorkoutsWithFilters::workouts)
    }

}
