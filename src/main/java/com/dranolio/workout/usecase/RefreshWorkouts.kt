/*
 * Refreshes the workouts of one WorkoutType the same way: the response is stored only when its
 * eTag differs from the one stored for that type. The DAO receives the type plus the response's
 * workouts, filters and eTag in one update call. Failures are logged with the type in the message
 * and then passed on to the caller.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.daos.WorkoutDao
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Singles
import java.io.IOException
import javax.inject.Inject

class RefreshWorkouts @Inject constructor(
    private val api: WorkoutApi,
    private val workoutDao: WorkoutDao
) {

    fun execute(workoutType: WorkoutType): Completable {
        // The eTag is looked up per type, so each type's revision is compared on its own. If none
        // is stored, ETag.EMPTY is used.
        val revision = workoutDao.getWorkoutsETagForType(workoutType)
            .toSingle(ETag.EMPTY)

        val workouts = api.getWorkouts(workoutType)

        return Singles.zip(workouts, revision)
            // only store the response when its eTag differs from the stored one
            .filter(Predicate { (current, old) -> current.eTag != old })
            .map(Function { (current, _) -> current })
            .flatMapCompletable(Function {
                // The same workoutType is used for the request, the eTag lookup and this write.
                // Because of that, data and eTag stay filed under one type.
                workoutDao.updateWorkoutsForType(
                    type = workoutType,
                    workouts = it.data.workouts,
                    filters = it.data.filters,
                    eTag = it.eTag
                )
            })
            .doOnError(Consumer { error ->
                if (error is IOException) {
                    // Including the type tells apart failures from separate per-type refreshes.
                    Timber.w(error, "Failed to refresh workouts (type: $workoutType)!")
                } else {
                    Timber.e(error, "Unexpected error while trying to refresh workouts (type: $workoutType)!")
                }
            })
    }
}
