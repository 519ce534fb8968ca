/*
 * Runs the RefreshExercises use case as a WorkManager RxWorker and maps its outcome to a Result.
 * The nested Factory is a WorkerFactoryDelegate. It builds the worker from WorkManager's context
 * and parameters and takes the use case from a Provider, so the worker itself is built by hand
 * rather than injected.
 */
package com.dranolio.workout.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.usecase.RefreshExercises
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class ExercisesDailyRefreshWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val refreshExercises: RefreshExercises
) : RxWorker(context, workerParams) {
    /**
     * Completion yields Result.success(). An IOException yields Result.retry() and any other error yields Result.failure(), which
     * keeps I/O failures apart from unexpected ones.
     */
    override fun createWork(): Single<Result> {
        // The use case only signals completion, so toSingleDefault supplies the success value.
        // Since onErrorReturn maps every error to a value, the returned Single never errors.
        return refreshExercises.execute()
            .toSingleDefault(Result.success())
            .doOnSuccess(Consumer { Timber.i("Refreshing exercises successful!") })
            .onErrorReturn(Function { throwable ->
                if (throwable is IOException) {
                    // WorkManager schedules a retry-returning worker to run again under its
                    // backoff policy.
                    Result.retry()
                } else {
                    Result.failure()
                }
            })
    }

    /**
     * The Provider defers obtaining the use case until WorkManager asks for a worker.
     */
    class Factory @Inject constructor(
        private val refreshExercises: Provider<RefreshExercises>
    ) : WorkerFactoryDelegate {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker {
            return ExercisesDailyRefreshWorker(
                context,
                params,
                refreshExercises.get()
            )
        }
    }
}
