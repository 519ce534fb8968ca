/*
 * Supplies AuthService to the dependency graph: each get reads the Retrofit provider, passes the
 * instance to AuthModule.provideRetrofitService and checks the result for null before returning
 * it. The create method only wraps the provider, so no Retrofit is fetched until get runs.
 */
package com.dranolio.core.api.user.v1.auth

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class AuthModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<AuthService> {
    override fun `get`(): AuthService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): AuthModule_ProvideRetrofitServiceFactory =
            AuthModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): AuthService {
            val service = AuthModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
