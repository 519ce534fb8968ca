package com.dranolio.workout.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.m
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.usecase.RefreshRecommendedWorkouts
import d.a.a_2
import io.reactivex.ag
import io.reactivex.c.g
import io.reactivex.c.h
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class RecommendedWorkoutsDailyRefreshWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val refreshRecommendedWorkouts: RefreshRecommendedWorkouts
) : RxWorker(context, workerParams) {
    /**
     * Completion yields m.a() and is logged. An IOException yields m.b() and any other error
     * yields m.c(), so I/O failures end differently from unexpected errors.
     */
    override fun createWork(): ag<m> {
        return refreshRecommendedWorkouts.execute()
            .a(m.a())
            .b(g {
                a_2.b("Refreshing recommended workouts successful!")
            })
            .d(h { throwable ->
                if (throwable is IOException) {
                    m.b()
                } else {
                    m.c()
                }
            })
    }

    class Factory @Inject constructor(
        private val refreshRecommendedWorkouts: Provider<RefreshRecommendedWorkouts>
    ) : WorkerFactoryDelegate {
        /**
         * The use case is obtained from the Provider each time a worker is created, not once when
         * this Factory is injected.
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
