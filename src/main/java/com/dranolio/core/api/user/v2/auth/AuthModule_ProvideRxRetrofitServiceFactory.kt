/*
 * Dagger factory for RxAuthService. get() reads the Retrofit provider on each call and delegates
 * to AuthModule, with no caching in this class. The static provideRxRetrofitService rejects a null
 * service through checkNotNullFromProvides.
 */
package com.dranolio.core.api.user.v2.auth

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class AuthModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<RxAuthService> {

    override fun get(): RxAuthService {
        return provideRxRetrofitService(retrofit.get())
    }

    companion object {
        @JvmStatic fun create(retrofit: Provider<Retrofit>) = AuthModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxAuthService {
            return Preconditions.checkNotNullFromProvides(AuthModule.provideRxRetrofitService(retrofit))
        }
    }
}
