package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

/**
 * Defers building PerformedActivitiesService until get() is called, and fetches Retrofit from the
 * provider only at that point.
 */
public class PerformedActivitiesModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<PerformedActivitiesService> {
    /**
     * Every get() asks the provider for Retrofit again and builds a new service.
     */
    public override fun get(): PerformedActivitiesService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>):
            PerformedActivitiesModule_ProvideRetrofitServiceFactory =
            PerformedActivitiesModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): PerformedActivitiesService {
            val service = PerformedActivitiesModule.provideRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
