/*
 * Dagger bindings that add ExerciseSyncInterceptor to the set qualified as AuthorizedInterceptors,
 * and make RemoteSyncWorkoutRepository the WorkoutRepository implementation.
 */
package com.dranolio.workout

import com.dranolio.core.user.auth.interfaces.AuthorizedInterceptors
import com.dranolio.workout.network.ExerciseSyncInterceptor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import okhttp3.Interceptor

@Module
abstract class BaseWorkoutModule {

    @Binds
    @IntoSet
    @AuthorizedInterceptors
    internal abstract fun provideExerciseSyncInterceptor(impl: ExerciseSyncInterceptor): Interceptor

    @Binds
    internal abstract fun bindWorkoutRepository(remoteSyncWorkoutRepository: RemoteSyncWorkoutRepository): WorkoutRepository
}
