/*
 * Downloads the exercise list and writes it to the database only when the server's ETag differs
 * from the stored one, logging any failure.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.ExerciseDao
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class RefreshExercises @Inject constructor(
    private val api: WorkoutApi,
    private val exerciseDao: ExerciseDao
) {

    fun execute(): Completable {
        // With no stored ETag, ETag.EMPTY is compared instead, so any server ETag not equal to it
        // triggers a write.
        val localETag = exerciseDao.getExercisesETag().toSingle(ETag.EMPTY)
        val exerciseResponse = api.getExercises()
        // If the ETags match, filter yields an empty Maybe and the Completable completes without
        // writing.
        return Singles.zip(exerciseResponse, localETag)
            .filter { (response, etag) -> response.eTag != etag }
            .map { (response, _) -> response }
            .flatMapCompletable { (data, eTag) ->
                exerciseDao.updateExercises(data, eTag)
            }
            .doOnError { e ->
                if (e is IOException) {
                    // doOnError only logs, so the error still reaches the subscriber.
                    Timber.d(e, "Failed to refresh exercises!")
                } else {
                    Timber.e(e, "Unexpected error while trying to refresh exercises!")
                }
            }
    }

}
