/*
 * Combines a database stream of workouts for one type with an API refresh into a single stream of
 * workout lists paired with that type's filters. The stored workouts are passed through a
 * caller-supplied aggregation, empty results are dropped, and each remaining list is joined with
 * the filters. The refresh is a Completable merged into the stream, so it contributes no items,
 * only completion or an error.
 */
package com.dranolio.workout.usecase

import com.dranolio.core.util.extensions.isNotEmpty
import com.dranolio.workout.model.Workout
import com.dranolio.workout.model.WorkoutsWithFilters
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.network.retryInBackgroundIfCached
import com.dranolio.workout.persistence.daos.WorkoutDao
import com.dranolio.workout.persistence.daos.WorkoutFilterDao
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class GetWorkouts @Inject constructor(
    private val workoutDao: WorkoutDao,
    private val filterDao: WorkoutFilterDao,
    private val refreshWorkouts: RefreshWorkouts
) {

    fun execute(
        workoutType: WorkoutType,
        aggregation: (List<Workout>) -> List<Workout>
    ): Observable<WorkoutsWithFilters> {
        // distinctUntilChanged suppresses an emission equal, by equals, to the previous one; an
        // error that reaches the merge ends the whole stream.
        return loadWorkoutsFromDatabase(workoutType, aggregation)
            .mergeWith(refreshWorkoutsFromApi(workoutType))
            .distinctUntilChanged()
    }

    private fun loadWorkoutsFromDatabase(
        type: WorkoutType,
        aggregation: (List<Workout>) -> List<Workout>
    ): Observable<WorkoutsWithFilters> {
        // Empty lists are filtered out after aggregation, so subscribers get nothing rather than
        // an empty list; switchMapSingle drops an unfinished filter lookup once a newer workout
        // list arrives.
        return workoutDao.getWorkoutsForType(type)
            .map(aggregation)
            .filter { it.isNotEmpty() }
            .switchMapSingle { workouts ->
                filterDao.getFiltersForType(type)
                    .map { filters -> WorkoutsWithFilters(workouts, filters) }
            }
    }

    private fun refreshWorkoutsFromApi(type: WorkoutType): Completable {
        // The argument, built from the stored ETag for this type, tells retryInBackgroundIfCached
        // whether cached data exists.
        return refreshWorkouts.execute(type)
            .retryInBackgroundIfCached(workoutDao.getWorkoutsETagForType(type).isNotEmpty())
    }

    /**
     * DISTINCT_BY_BASENAME sorts ascending by points, and distinctBy keeps the first entry seen,
     * so the lowest-points variation of each base name wins: with 30 and 20 points for one base
     * name, only the 20-point variation remains.
     */
    object Aggregation {

        /**
         * Returns all workouts
         */
        val ALL: (List<Workout>) -> List<Workout> = { it }

        /**
         * Returns workouts but tries to filter out duplicate entries by examining the base names
         * of all workouts. This means a maximum of one variation for e.g. "12' AMRAP" would be
         * displayed.
         */
        val DISTINCT_BY_BASENAME: (List<Workout>) -> List<Workout> = {
            it
                .sortedBy { it.points }
                .distinctBy { it.baseName }
        }

    }

}
