package com.dranolio.core.api.bodyweight.v6.coach.sessions

import androidx.core.content.g_2

import dagger.internal.Factory

import g6.a_2

import retrofit2.Retrofit

public class SessionsModule_ProvideRetrofitServiceFactory(
    private val retrofit: a_2<Retrofit>,
) : Factory<SessionsService> {
    /**
     * Each call reads the provider again and builds a fresh service; this factory keeps no
     * instance.
     */
    public override fun get(): SessionsService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): SessionsService {
            val service = SessionsModule.provideRetrofitService(retrofit)
            g_2.c(service)
            return service
        }

        @JvmStatic
        public fun create(retrofit: a_2<Retrofit>): SessionsModule_ProvideRetrofitServiceFactory =
                SessionsModule_ProvideRetrofitServiceFactory(retrofit)
    }
}
