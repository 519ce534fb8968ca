package com.dranolio.workout.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.daos.WorkoutDao
import com.dranolio.workout.usecase.RefreshWorkouts

import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Provider

/**
 * Per-type counterpart of the recommended prefetch. The type comes from input data, and the ETag
 * check is scoped to it.
 */
class WorkoutsPrefetchWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val refreshWorkouts: RefreshWorkouts,
        private val workoutDao: WorkoutDao
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing KEY_WORKOUT_TYPE, or one that WorkoutType.from maps to null, throws here
        // outside the chain. The failure logging and the final Result.retry() below do not apply to it.
        val type = requireNotNull(WorkoutType.from(requireNotNull(inputData.getString("KEY_WORKOUT_TYPE"))))
        // A stored ETag for this type means the data is already cached; otherwise refresh it
        return workoutDao.getWorkoutsETagForType(type)
                .map(Function<ETag, Result> {
                    Timber.i("Skip prefetching workouts (type: $type). Data is cached.")
                    // This matches the refresh branch's Result.success(), so skipping cached data and
                    // fetching finish with the same result.
                    Result.success()
                })
                .switchIfEmpty(
                        refreshWorkouts.execute(type)
                                .toSingleDefault(Result.success())
                                .doOnSuccess(Consumer<Result> {
                                    Timber.i("Prefetching workouts successful (type: $type)!")
                                })
                )
                .doOnError(Consumer<Throwable> { Timber.w(it, "Prefetching workouts failed (type: $type)!") })
                .onErrorReturnItem(Result.retry())
    }

    class Factory @Inject constructor(
            private val refreshWorkout: Provider<RefreshWorkouts>,
            private val workoutDao: Provider<WorkoutDao>
    ) : WorkerFactoryDelegate {

        override fun create(
                context: Context,
                params: WorkerParameters
        ): ListenableWorker {
            return WorkoutsPrefetchWorker(
                    context,
                    params,
                    refreshWorkout.get(),
                    workoutDao.get()
            )
        }
    }
}
