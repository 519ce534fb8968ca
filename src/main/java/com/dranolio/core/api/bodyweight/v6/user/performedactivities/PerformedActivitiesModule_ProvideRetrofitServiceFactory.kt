/*
 * Exposes PerformedActivitiesModule.provideRetrofitService as a Dagger Factory. get() takes the
 * Retrofit from the injected Provider on each call and passes it to the static provide method.
 * That method runs checkNotNullFromProvides on the result before returning it.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class PerformedActivitiesModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<PerformedActivitiesService> {
    /**
     * Each call runs retrofit.create again; this factory keeps no instance between calls.
     */
    override fun get(): PerformedActivitiesService = provideRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>):
            PerformedActivitiesModule_ProvideRetrofitServiceFactory =
            PerformedActivitiesModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): PerformedActivitiesService {
            val service = PerformedActivitiesModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
