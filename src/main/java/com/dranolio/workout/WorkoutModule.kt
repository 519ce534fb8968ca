/*
 * Provides a single WorkoutDatabase per Singleton component, created from the Context, and binds
 * RetrofitWorkoutApi as the WorkoutApi.
 */
package com.dranolio.workout

import android.content.Context
import com.dranolio.workout.network.RetrofitWorkoutApi
import com.dranolio.workout.network.WorkoutApi
import com.dranolio.workout.persistence.WorkoutDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class WorkoutModule {

    @Module
    companion object {

        @JvmStatic
        @Singleton
        @Provides
        fun provideWorkoutDatabase(context: Context) = WorkoutDatabase.create(context)
    }

    @Binds
    internal abstract fun bindWorkoutApi(impl: RetrofitWorkoutApi): WorkoutApi
}
