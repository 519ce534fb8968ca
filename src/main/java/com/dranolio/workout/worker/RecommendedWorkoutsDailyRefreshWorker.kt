/*
 * Runs RefreshRecommendedWorkouts as a WorkManager RxWorker and maps its outcome to a Result. Its
 * Factory is a WorkerFactoryDelegate that creates the worker with a use case taken from a Provider
 * on each create call. This works alongside the exercises worker but handles recommended workouts.
 */
package com.dranolio.workout.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.usecase.RefreshRecommendedWorkouts
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class RecommendedWorkoutsDailyRefreshWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val refreshRecommendedWorkouts: RefreshRecommendedWorkouts
) : RxWorker(context, workerParams) {
    /**
     * Completion yields Result.success() and is logged. An IOException yields Result.retry() and any other error
     * yields Result.failure(), so I/O failures end differently from unexpected errors.
     */
    override fun createWork(): Single<Result> {
        // onErrorReturn comes last, so an error skips the success log and is converted straight
        // into a Result.
        return refreshRecommendedWorkouts.execute()
            .toSingleDefault(Result.success())
            .doOnSuccess(Consumer {
                // This also runs when the eTag matched and nothing was stored, because that path
                // completes too.
                Timber.i("Refreshing recommended workouts successful!")
            })
            .onErrorReturn(Function { throwable ->
                if (throwable is IOException) {
                    // A network failure leaves the stored data and eTag unchanged, so a later
                    // attempt repeats the same comparison.
                    Result.retry()
                } else {
                    // Failure means WorkManager does not rerun this work request.
                    Result.failure()
                }
            })
    }

    class Factory @Inject constructor(
        private val refreshRecommendedWorkouts: Provider<RefreshRecommendedWorkouts>
    ) : WorkerFactoryDelegate {
        /**
         * WorkManager calls this to build each worker, passing its own context and parameters.
         */
        override fun create(context: Context, params: WorkerParameters): ListenableWorker {
            return RecommendedWorkoutsDailyRefreshWorker(
                context,
                params,
                refreshRecommendedWorkouts.get()
            )
        }
    }
}
