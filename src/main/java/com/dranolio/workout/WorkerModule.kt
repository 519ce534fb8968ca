/*
 * Registers the factories of five workout and recommended-workout workers in a Dagger map keyed by
 * worker class. Each factory is bound as a WorkerFactoryDelegate, so whoever receives the map can
 * pick the delegate for a given worker class. A new worker gets no map entry until it has its own
 * binding here with a matching WorkerKey.
 */
package com.dranolio.workout

import com.dranolio.core.arch.workmanager.WorkerFactoryDelegate
import com.dranolio.core.arch.workmanager.WorkerKey
import com.dranolio.workout.worker.ExercisesDailyRefreshWorker
import com.dranolio.workout.worker.RecommendedWorkoutsDailyRefreshWorker
import com.dranolio.workout.worker.RecommendedWorkoutsPrefetchWorker
import com.dranolio.workout.worker.WorkoutsDailyRefreshWorker
import com.dranolio.workout.worker.WorkoutsPrefetchWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerModule {

    @Binds
    @IntoMap
    @WorkerKey(WorkoutsPrefetchWorker::class)
    fun bindWorkoutsPrefetchWorker(factory: WorkoutsPrefetchWorker.Factory): WorkerFactoryDelegate

    @Binds
    @IntoMap
    @WorkerKey(WorkoutsDailyRefreshWorker::class)
    fun bindWorkoutsDailyRefreshWorker(factory: WorkoutsDailyRefreshWorker.Factory): WorkerFactoryDelegate

    @Binds
    @IntoMap
    @WorkerKey(ExercisesDailyRefreshWorker::class)
    fun bindExercisesDailyRefreshWorker(factory: ExercisesDailyRefreshWorker.Factory): WorkerFactoryDelegate

    @Binds
    @IntoMap
    @WorkerKey(RecommendedWorkoutsPrefetchWorker::class)
    fun bindRecommendedWorkoutPrefetWorker(factory: RecommendedWorkoutsPrefetchWorker.Factory): WorkerFactoryDelegate

    @Binds
    @IntoMap
    @WorkerKey(RecommendedWorkoutsDailyRefreshWorker::class)
    fun bindRecommendedWorkoutsDailyRefreshWorker(factory: RecommendedWorkoutsDailyRefreshWorker.Factory): WorkerFactoryDelegate
}
