/*
 * Asks GetWorkouts for WorkoutType.GOD with DISTINCT_BY_BASENAME aggregation and passes the
 * WorkoutsWithFilters stream back unchanged.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.model.WorkoutsWithFilters
import com.dranolio.workout.network.model.WorkoutType
import io.reactivex.Observable
import javax.inject.Inject

class GetGodWorkouts @Inject constructor(
        private val getWorkouts: GetWorkouts
) {

    fun execute(): Observable<WorkoutsWithFilters> {
        return getWorkouts.execute(WorkoutType.GOD, GetWorkouts.Aggregation.DISTINCT_BY_BASENAME)
    }
}
