/*
 * Dagger factory that yields a RxPerformedActivitiesService by resolving the Retrofit provider and
 * delegating to PerformedActivitiesModule. get() goes through the static provideRxRetrofitService,
 * which checks that the module's result is non-null before returning it.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class PerformedActivitiesModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxPerformedActivitiesService> {
    /**
     * Nothing is cached here: each get() asks the provider again and runs retrofit.create again.
     */
    public override fun get(): RxPerformedActivitiesService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            PerformedActivitiesModule_ProvideRxRetrofitServiceFactory =
            PerformedActivitiesModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxPerformedActivitiesService {
            val service = PerformedActivitiesModule.provideRxRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
