/*
 * Exposes each DAO of WorkoutDatabase, so classes can inject one DAO instead of the whole
 * database. The database itself comes from the graph, such as the singleton that WorkoutModule
 * provides.
 */
package com.dranolio.workout

import com.dranolio.workout.persistence.WorkoutDatabase
import dagger.Module
import dagger.Provides

@Module
class DaoModule {

    @Provides
    fun provideWorkoutDao(database: WorkoutDatabase) = database.workoutDao()

    @Provides
    fun provideExerciseDao(database: WorkoutDatabase) = database.exerciseDao()

    @Provides
    fun provideWorkoutFilterDao(database: WorkoutDatabase) = database.workoutFilterDao()

    @Provides
    fun provideETagDao(database: WorkoutDatabase) = database.eTagDao()

    @Provides
    fun provideRoundDao(database: WorkoutDatabase) = database.roundDao()

    @Provides
    fun provideRecommendedWorkoutDao(database: WorkoutDatabase) = database.recommendedWorkoutDao()
}
