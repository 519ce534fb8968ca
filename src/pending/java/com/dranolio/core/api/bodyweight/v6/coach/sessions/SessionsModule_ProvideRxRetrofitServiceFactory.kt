package com.dranolio.core.api.bodyweight.v6.coach.sessions

import androidx.core.content.g_2

import dagger.internal.Factory

import g6.a_2

import retrofit2.Retrofit

public class SessionsModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: a_2<Retrofit>,
) : Factory<RxSessionsService> {
    /**
     * Each call reads the provider again and builds a fresh service, so no instance is cached
     * here.
     */
    public override fun get(): RxSessionsService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxSessionsService {
            val service = SessionsModule.provideRxRetrofitService(retrofit)
            g_2.c(service)
            return service
        }

        @JvmStatic
        public fun create(retrofit: a_2<Retrofit>): SessionsModule_ProvideRxRetrofitServiceFactory =
                SessionsModule_ProvideRxRetrofitServiceFactory(retrofit)
    }
}
