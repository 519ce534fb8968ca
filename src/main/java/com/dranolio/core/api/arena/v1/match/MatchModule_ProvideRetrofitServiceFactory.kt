/*
 * Supplies MatchService on every get() by pulling Retrofit from its provider and passing it
 * through MatchModule. Nothing is cached here, so each call to get() creates a new service proxy.
 */
package com.dranolio.core.api.arena.v1.match

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class MatchModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<MatchService> {

    override fun get(): MatchService = provideRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): MatchModule_ProvideRetrofitServiceFactory =
            MatchModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): MatchService {
            val service = MatchModule.provideRetrofitService(retrofit)
            // Fails immediately if the module returned null, because this binding must never yield
            // null to its consumers.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
