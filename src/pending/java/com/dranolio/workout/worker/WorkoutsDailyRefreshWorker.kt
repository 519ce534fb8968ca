package com.dranolio.workout.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.m

import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.usecase.RefreshWorkouts

import d.a.a_2

import io.reactivex.ag
import io.reactivex.c.g
import io.reactivex.c.h

import java.io.IOException

import javax.inject.Inject
import javax.inject.Provider

/**
 * Refreshes one workout type, read from input data, on every run. Unlike the prefetch workers, it
 * does not check an ETag first.
 */
class WorkoutsDailyRefreshWorker(
        context: Context,
        workerParams: WorkerParameters,
        private val refreshWorkouts: RefreshWorkouts
) : RxWorker(context, workerParams) {

    override fun createWork(): ag<m> {
        // A missing KEY_WORKOUT_TYPE, or a value that WorkoutType.from maps to null, throws here
        // before the chain exists. The error mapping below never sees it.
        val type = requireNotNull(WorkoutType.from(requireNotNull(inputData.b("KEY_WORKOUT_TYPE"))))
        return refreshWorkouts.execute(type)
                .a(m.a())
                .b(g<m> { a_2.b("Refreshing workouts successful (type: $type)!") })
                .d(h<Throwable, m> {
                    // Network errors are retried, anything else fails the work
                    if (it is IOException) {
                        // Subclasses of IOException also take this branch.
                        m.b()
                    } else {
                        m.c()
                    }
                })
    }

    internal class Factory @Inject constructor(private val refreshWorkout: Provider<RefreshWorkouts>) : WorkerFactoryDelegate {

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
