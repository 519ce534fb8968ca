/*
 * Dagger factory for RxUserService: get() takes a Retrofit from the injected provider, passes it
 * to UserModule.provideRxRetrofitService and checks the result is non-null before returning it.
 */
package com.dranolio.core.api.bodyweight.v4.user

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class UserModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxUserService> {
    /**
     * No service is cached here; each get() asks the provider again and calls create again.
     */
    public override fun `get`(): RxUserService = provideRxRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): UserModule_ProvideRxRetrofitServiceFactory {
            return UserModule_ProvideRxRetrofitServiceFactory(retrofit)
        }

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxUserService {
    val service  = UserModule.provideRxRetrofitService(retrofit)
    Preconditions.checkNotNullFromProvides(service)

    return service
        }
    }
}
