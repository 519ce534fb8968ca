/*
 * Runs as a WorkManager RxWorker that fetches recommended workouts only when no ETag is stored for
 * them. createWork asks the DAO for the stored ETag. An emitted ETag ends the work at once, while
 * an empty lookup switches to the refresh use case. Errors from either step are logged and turned
 * into a retry. The nested Factory builds the worker from the WorkManager context and parameters
 * plus two injected providers.
 */
package com.dranolio.workout.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao
import com.dranolio.workout.usecase.RefreshRecommendedWorkouts

import timber.log.Timber
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Provider

class RecommendedWorkoutsPrefetchWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val refreshRecommendedWorkouts: RefreshRecommendedWorkouts,
        private val recommendedWorkoutDao: RecommendedWorkoutDao
) : RxWorker(context, workerParams) {
    override fun createWork(): Single<Result> {
        // A stored ETag means the data is already cached; otherwise refresh it
        return recommendedWorkoutDao.getRecommendedWorkoutsETag()
                .map(Function<ETag, Result> {
                    Timber.i("Skip prefetching recommended workouts. Data is cached.")
                    // The refresh branch ends with the same Result.success(), so a cached skip and a
                    // completed fetch finish with one result.
                    Result.success()
                })
                .switchIfEmpty(
                        refreshRecommendedWorkouts.execute()
                                .toSingleDefault(Result.success())
                                .doOnSuccess(Consumer<Result> { Timber.i("Prefetching recommended workouts successful!") })
                )
                .doOnError(Consumer<Throwable> { Timber.w(it, "Prefetching recommended workouts failed!") })
                .onErrorReturnItem(Result.retry())
    }

    class Factory @Inject constructor(
            private val refreshRecommendedWorkouts: Provider<RefreshRecommendedWorkouts>,
            private val recommendedWorkoutDao: Provider<RecommendedWorkoutDao>
    ) : WorkerFactoryDelegate {

        override fun create(
                context: Context,
                params: WorkerParameters
        ): ListenableWorker {
            return RecommendedWorkoutsPrefetchWorker(
                    context,
                    params,
                    refreshRecommendedWorkouts.get(),
                    recommendedWorkoutDao.get()
            )
        }
    }
}
