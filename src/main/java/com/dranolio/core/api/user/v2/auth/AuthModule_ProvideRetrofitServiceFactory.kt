/*
 * Dagger factory for AuthService. Each get() pulls Retrofit from its provider and calls AuthModule
 * again, so every call runs retrofit.create with no caching in this class. A null result throws
 * through checkNotNullFromProvides.
 */
package com.dranolio.core.api.user.v2.auth

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class AuthModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<AuthService> {

    override fun get(): AuthService {
        return provideRetrofitService(retrofit.get())
    }

    companion object {
        @JvmStatic fun create(retrofit: Provider<Retrofit>) = AuthModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): AuthService {
            return Preconditions.checkNotNullFromProvides(AuthModule.provideRetrofitService(retrofit))
        }
    }
}
