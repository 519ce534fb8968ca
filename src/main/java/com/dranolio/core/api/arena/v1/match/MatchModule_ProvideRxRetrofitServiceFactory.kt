/*
 * Supplies RxMatchService on every get() by taking Retrofit from its provider and passing it
 * through MatchModule. Nothing is cached, so each get() call yields a new service proxy.
 */
package com.dranolio.core.api.arena.v1.match

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class MatchModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxMatchService> {

    override fun get(): RxMatchService = provideRxRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): MatchModule_ProvideRxRetrofitServiceFactory =
            MatchModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxMatchService {
            val service = MatchModule.provideRxRetrofitService(retrofit)
            // Stops a null from the module method from reaching injection sites, which expect a
            // non-null RxMatchService.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
