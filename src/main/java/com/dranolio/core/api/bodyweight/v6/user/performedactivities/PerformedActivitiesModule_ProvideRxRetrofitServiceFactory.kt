/*
 * Exposes PerformedActivitiesModule.provideRxRetrofitService as a Dagger Factory. get() takes the
 * Retrofit from the injected Provider on every call and hands it to the static provide method.
 * That method checks the created service with checkNotNullFromProvides before returning it.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class PerformedActivitiesModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<RxPerformedActivitiesService> {
    /**
     * No instance is kept here, so each get() runs retrofit.create anew.
     */
    override fun get(): RxPerformedActivitiesService = provideRxRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>):
            PerformedActivitiesModule_ProvideRxRetrofitServiceFactory =
            PerformedActivitiesModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxPerformedActivitiesService {
            val service = PerformedActivitiesModule.provideRxRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
