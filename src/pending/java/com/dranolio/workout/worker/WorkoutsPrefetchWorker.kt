package com.dranolio.workout.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.m

import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.daos.WorkoutDao
import com.dranolio.workout.usecase.RefreshWorkouts

import d.a.a_2

import io.reactivex.ag
import io.reactivex.c.g
import io.reactivex.c.h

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

    override fun createWork(): ag<m> {
        // A missing KEY_WORKOUT_TYPE, or one that WorkoutType.from maps to null, throws here
        // outside the chain. The failure logging and the final m.b() below do not apply to it.
        val type = requireNotNull(WorkoutType.from(requireNotNull(inputData.b("KEY_WORKOUT_TYPE"))))
        // A stored ETag for this type means the data is already cached; otherwise refresh it
        return workoutDao.getWorkoutsETagForType(type)
                .b(h<ETag, m> {
                    a_2.b("Skip prefetching workouts (type: $type). Data is cached.")
                    // This matches the refresh branch's m.a(), so skipping cached data and
                    // fetching finish with the same result.
                    m.a()
                })
                .a(
                        refreshWorkouts.execute(type)
                                .a(m.a())
                                .b(g<m> {
                                    a_2.b("Prefetching workouts successful (type: $type)!")
                                })
                )
                .c(g<Throwable> { a_2.a(it, "Prefetching workouts failed (type: $type)!") })
                .c(m.b())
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
