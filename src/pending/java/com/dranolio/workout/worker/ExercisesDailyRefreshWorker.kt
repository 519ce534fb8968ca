package com.dranolio.workout.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.m
import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.workout.usecase.RefreshExercises
import d.a.a_2
import io.reactivex.ag
import io.reactivex.c.g
import io.reactivex.c.h
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class ExercisesDailyRefreshWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val refreshExercises: RefreshExercises
) : RxWorker(context, workerParams) {
    /**
     * Completion yields m.a(). An IOException yields m.b() and any other error yields m.c(), which
     * keeps I/O failures apart from unexpected ones.
     */
    override fun createWork(): ag<m> {
        return refreshExercises.execute()
            .a(m.a())
            .b(g { a_2.b("Refreshing exercises successful!") })
            .d(h { throwable ->
                if (throwable is IOException) {
                    m.b()
                } else {
                    m.c()
                }
            })
    }

    class Factory @Inject constructor(
        private val refreshExercises: Provider<RefreshExercises>
    ) : WorkerFactoryDelegate {
        /**
         * The RefreshExercises instance is obtained from the Provider only when a worker is built,
         * not when the Factory is injected.
         */
        override fun create(context: Context, params: WorkerParameters): ListenableWorker {
            return ExercisesDailyRefreshWorker(
                context,
                params,
                refreshExercises.get()
            )
        }
    }
}
