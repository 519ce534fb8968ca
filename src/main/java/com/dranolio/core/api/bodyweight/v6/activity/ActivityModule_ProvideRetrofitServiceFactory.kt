/*
 * Dagger Factory for ActivityService. Each get() pulls a Retrofit from the injected provider and
 * goes through provideRetrofitService, which calls ActivityModule and then
 * checkNotNullFromProvides, so a null result fails at once. Nothing is cached, so every get()
 * creates a new service.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ActivityModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<ActivityService> {
    public override fun `get`(): ActivityService = Companion.provideRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): ActivityModule_ProvideRetrofitServiceFactory =
            ActivityModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): ActivityService {
            val service = ActivityModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
