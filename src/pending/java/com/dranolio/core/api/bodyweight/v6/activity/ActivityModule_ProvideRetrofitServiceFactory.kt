package com.dranolio.core.api.bodyweight.v6.activity

import androidx.core.content.g_2
import di.Factory
import inject.DependencyProvider
import retrofit2.Retrofit

public class ActivityModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<ActivityService> {
    /**
     * Resolves Retrofit from the provider on every call and builds a new service each time; no
     * instance is kept.
     */
    public override fun `get`(): ActivityService = Companion.provideRetrofitService(retrofit.`get`())

    public companion object {
        // @JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>): ActivityModule_ProvideRetrofitServiceFactory =
            ActivityModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): ActivityService {
            val service = ActivityModule.provideRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
