/*
 * Streams recommended workouts by merging cached rows from RecommendedWorkoutDao with an API
 * refresh. Callers see stored data first and then updates, with repeated equal lists suppressed.
 */
package com.dranolio.workout.usecase

import com.dranolio.core.util.extensions.isNotEmpty
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.network.retryInBackgroundIfCached
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao
import io.reactivex.Observable
import javax.inject.Inject

class GetRecommendedWorkouts @Inject constructor(
    private val recommendedWorkoutDao: RecommendedWorkoutDao,
    private val refreshRecommendedWorkouts: RefreshRecommendedWorkouts
) {

    fun execute(): Observable<List<RecommendedWorkout>> {
        return recommendedWorkoutDao.getRecommendedWorkouts()
            .filter { it.isNotEmpty() }
            .mergeWith(refreshRecommendedWorkoutsFromApi())
            .distinctUntilChanged()
    }

    /**
     * The retry flag comes from whether a recommended-workouts ETag is stored, and it is checked
     * when execute assembles the stream.
     */
    private fun refreshRecommendedWorkoutsFromApi() = refreshRecommendedWorkouts.execute()
        .retryInBackgroundIfCached(recommendedWorkoutDao.getRecommendedWorkoutsETag().isNotEmpty())
}
