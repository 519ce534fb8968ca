/*
 * Dagger factory for RxSessionsService. Each get() asks the Provider for Retrofit and builds the
 * service through SessionsModule.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class SessionsModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxSessionsService> {
    public override fun get(): RxSessionsService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxSessionsService {
            val service = SessionsModule.provideRxRetrofitService(retrofit)
            // A null result from the module raises an exception here instead of being handed on.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): SessionsModule_ProvideRxRetrofitServiceFactory =
                SessionsModule_ProvideRxRetrofitServiceFactory(retrofit)
    }
}
