package com.dranolio.workout.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.m

import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao
import com.dranolio.workout.usecase.RefreshRecommendedWorkouts

import d.a.a_2

import io.reactivex.ag
import io.reactivex.c.g
import io.reactivex.c.h

import javax.inject.Inject
import javax.inject.Provider

/**
 * Reads no input data. It only fills the recommended workouts cache when no ETag is stored for it.
 */
class RecommendedWorkoutsPrefetchWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val refreshRecommendedWorkouts: RefreshRecommendedWorkouts,
        private val recommendedWorkoutDao: RecommendedWorkoutDao
) : RxWorker(context, workerParams) {
    override fun createWork(): ag<m> {
        // A stored ETag means the data is already cached; otherwise refresh it
        return recommendedWorkoutDao.recommendedWorkoutsETag
                .b(h<ETag, m> {
                    a_2.b("Skip prefetching recommended workouts. Data is cached.")
                    // The refresh branch ends with the same m.a(), so a cached skip and a
                    // completed fetch finish with one result.
                    m.a()
                })
                .a(
                        refreshRecommendedWorkouts.execute()
                                .a(m.a())
                                .b(g<m> { a_2.b("Prefetching recommended workouts successful!") })
                )
                .c(g<Throwable> { a_2.a(it, "Prefetching recommended workouts failed!") })
                .c(m.b())
    }

    class Factory @Inject constructor(
            private val refreshRecommendedWorkouts: Provider<RefreshRecommendedWorkouts>,
            private val recommendedWorkoutDao: Provider<RecommendedWorkoutDao>
    ) : WorkerFactoryDelegate {

        override fun create(
                context: Context,
                params: WorkerParameters
        ): ListenableWorker {
            // The providers are only resolved here, so each worker gets its dependencies when
            // create is called rather than when the factory is built.
            return RecommendedWorkoutsPrefetchWorker(
                    context,
                    params,
                    refreshRecommendedWorkouts.get(),
                    recommendedWorkoutDao.get()
            )
        }
    }
}
