/*
 * Dagger factory that, on each get(), takes a Retrofit from its provider and builds a new
 * UserService through UserModule.
 */
package com.dranolio.core.api.social.v1.user

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class UserModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<UserService> {

    override fun get(): UserService = provideRetrofitService(retrofit.get())

    companion object {

        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): UserModule_ProvideRetrofitServiceFactory =
            UserModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): UserService {
            val service = UserModule.provideRetrofitService(retrofit)
            // Throws if the module returned null, so a null service isn't handed on for injection.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }

    }
}
