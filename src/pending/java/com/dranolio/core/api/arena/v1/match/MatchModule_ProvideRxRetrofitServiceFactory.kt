package com.dranolio.core.api.arena.v1.match

import androidx.core.content.Preconditions
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

/**
 * Looks up Retrofit on every get(), so each call builds a new Rx service through the module.
 */
class MatchModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxMatchService> {

    override fun get(): RxMatchService = provideRxRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: DependencyProvider<Retrofit>): MatchModule_ProvideRxRetrofitServiceFactory =
            MatchModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxMatchService {
            val service = MatchModule.provideRxRetrofitService(retrofit)
            // Fails at once if the module hands back null, instead of injecting a null Rx service.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
