/*
 * Supplies RxAuthService to the dependency graph; each get fetches Retrofit from the provider and
 * delegates to AuthModule.provideRxRetrofitService. Nothing is cached here, so every get asks
 * Retrofit for a new proxy.
 */
package com.dranolio.core.api.user.v1.auth

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class AuthModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxAuthService> {
    override fun `get`(): RxAuthService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): AuthModule_ProvideRxRetrofitServiceFactory =
            AuthModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxAuthService {
            val service = AuthModule.provideRxRetrofitService(retrofit)
            // Rejects a null from the module with an exception.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
