/*
 * Fetches the recommended workouts from the API and stores them only when their eTag differs from
 * the stored one. The stored eTag is zipped with the API response. A match ends the chain with no
 * write. A new eTag makes the DAO store the workouts together with that eTag. Errors are logged,
 * an IOException as a warning and anything else as an error, and still reach the caller.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Singles
import java.io.IOException
import javax.inject.Inject

class RefreshRecommendedWorkouts @Inject constructor(
    private val api: WorkoutApi,
    private val recommendedWorkoutDao: RecommendedWorkoutDao
) {

    fun execute(): Completable {
        // A missing stored eTag becomes ETag.EMPTY, so the first refresh still yields a value for
        // the zip.
        val revision = recommendedWorkoutDao.getRecommendedWorkoutsETag()
            .toSingle(ETag.EMPTY)

        val recommendedWorkouts = api.getRecommendedWorkouts()

        // If either source fails, the whole chain fails. When the filter drops the pair, the chain
        // completes without calling updateRecommendedWorkouts.
        return Singles.zip(recommendedWorkouts, revision)
            // only store the response when its eTag differs from the stored one
            .filter(Predicate { (current, old) -> current.eTag != old })
            .map(Function { (current, _) -> current })
            .flatMapCompletable(Function { (recommendedWorkouts, eTag) ->
                recommendedWorkoutDao.updateRecommendedWorkouts(recommendedWorkouts, eTag)
            })
            .doOnError(Consumer { error ->
                if (error is IOException) {
                    Timber.w(error, "Failed to refresh exercises!")
                } else {
                    Timber.e(error, "Unexpected error while trying to refresh recommended workouts!")
                }
            })
    }
}
