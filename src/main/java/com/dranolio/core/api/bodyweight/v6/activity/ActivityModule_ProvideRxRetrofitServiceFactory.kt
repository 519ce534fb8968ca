/*
 * Dagger Factory for RxActivityService that mirrors the ActivityService factory. Each get() takes
 * a Retrofit from the provider and calls provideRxRetrofitService, which delegates to
 * ActivityModule and rejects a null result through checkNotNullFromProvides. No instance is kept,
 * so every get() builds a new one.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ActivityModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxActivityService> {
    public override fun `get`(): RxActivityService =
        Companion.provideRxRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): ActivityModule_ProvideRxRetrofitServiceFactory =
            ActivityModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxActivityService {
            val service = ActivityModule.provideRxRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
