/*
 * Runs as a WorkManager RxWorker that refreshes the workouts of one type, which it reads from the
 * work's input data. createWork parses the type, runs the refresh use case and maps its completion
 * to success. The nested Factory gets the use case from an injected provider each time WorkManager
 * asks for a worker.
 */
package com.dranolio.workout.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.usecase.RefreshWorkouts

import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.IOException

import javax.inject.Inject
import javax.inject.Provider

class WorkoutsDailyRefreshWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val refreshWorkouts: RefreshWorkouts
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing KEY_WORKOUT_TYPE string, or one that WorkoutType.from maps to null, throws
        // IllegalArgumentException here, before any Single is built, so onErrorReturn below never
        // sees it.
        val type = requireNotNull(WorkoutType.from(requireNotNull(inputData.getString("KEY_WORKOUT_TYPE"))))
        return refreshWorkouts.execute(type)
                .toSingleDefault(Result.success())
                .doOnSuccess(Consumer<Result> { Timber.i("Refreshing workouts successful (type: $type)!") })
                .onErrorReturn(Function<Throwable, Result> {
                    // Network errors are retried, anything else fails the work
                    if (it is IOException) {
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                })
    }

    class Factory @Inject constructor(private val refreshWorkout: Provider<RefreshWorkouts>) : WorkerFactoryDelegate {

        override fun create(
                context: Context,
                params: WorkerParameters
        ): ListenableWorker {
            return WorkoutsDailyRefreshWorker(
                    context,
                    params,
                    refreshWorkout.get()
            )
        }
    }
}
