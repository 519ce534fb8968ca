package com.dranolio.core.api.bodyweight.v6.activity

import androidx.core.content.g_2
import di.Factory
import inject.DependencyProvider
import retrofit2.Retrofit

public class ActivityModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxActivityService> {
    /**
     * Resolves Retrofit from the provider on every call and builds a new service each time; no
     * instance is kept.
     */
    public override fun `get`(): RxActivityService =
        Companion.provideRxRetrofitService(retrofit.`get`())

    public companion object {
        // @JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>): ActivityModule_ProvideRxRetrofitServiceFactory =
            ActivityModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxActivityService {
            val service = ActivityModule.provideRxRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
