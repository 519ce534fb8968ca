/*
 * Dagger factory that yields a PerformedActivitiesService by resolving the Retrofit provider and
 * delegating to PerformedActivitiesModule. get() goes through the static provideRetrofitService,
 * which checks that the module's result is non-null before returning it.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class PerformedActivitiesModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<PerformedActivitiesService> {
    /**
     * Nothing is cached here: each get() asks the provider again and runs retrofit.create again.
     */
    public override fun get(): PerformedActivitiesService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            PerformedActivitiesModule_ProvideRetrofitServiceFactory =
            PerformedActivitiesModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): PerformedActivitiesService {
            val service = PerformedActivitiesModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
