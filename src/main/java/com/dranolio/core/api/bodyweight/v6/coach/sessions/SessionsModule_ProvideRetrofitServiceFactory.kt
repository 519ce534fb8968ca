/*
 * Dagger factory for SessionsService. Each get() fetches Retrofit from its Provider and delegates
 * to SessionsModule.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class SessionsModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<SessionsService> {
    public override fun get(): SessionsService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): SessionsService {
            val service = SessionsModule.provideRetrofitService(retrofit)
            // Throws if the module returned null, so dependents never receive a null service.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): SessionsModule_ProvideRetrofitServiceFactory =
                SessionsModule_ProvideRetrofitServiceFactory(retrofit)
    }
}
