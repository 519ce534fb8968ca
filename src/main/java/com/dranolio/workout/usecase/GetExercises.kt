/*
 * Streams exercises by merging the rows cached in ExerciseDao with a refresh from the API. Callers
 * get stored data first and then any later changes.
 */
package com.dranolio.workout.usecase

import com.dranolio.core.util.extensions.isNotEmpty
import com.dranolio.workout.model.Exercise
import com.dranolio.workout.network.retryInBackgroundIfCached
import com.dranolio.workout.persistence.daos.ExerciseDao
import io.reactivex.Observable
import javax.inject.Inject

class GetExercises @Inject constructor(
    private val exerciseDao: ExerciseDao,
    private val refreshExercises: RefreshExercises
) {

    fun execute(): Observable<List<Exercise>> {
        return exerciseDao.getExercises()
            .filter { it.isNotEmpty() }
            .mergeWith(refreshExercisesFromApi())
            .distinctUntilChanged()
    }

    /**
     * The retry flag is true when the stored exercises ETag is non-empty, and it is read once each
     * time execute builds the stream.
     */
    private fun refreshExercisesFromApi() = refreshExercises.execute()
        .retryInBackgroundIfCached(exerciseDao.getExercisesETag().isNotEmpty())
}
