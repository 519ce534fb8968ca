package com.dranolio.core.api.bodyweight.v4.user

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

/**
 * get() asks the provider for Retrofit on every call, so each call yields a new UserService.
 */
public class UserModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<UserService> {
    public override fun `get`(): UserService = provideRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>): UserModule_ProvideRetrofitServiceFactory {
            return UserModule_ProvideRetrofitServiceFactory(retrofit)
        }

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): UserService {
    val service  = UserModule.provideRetrofitService(retrofit)
    // The result of this call is discarded, and the service is returned as created.
    g_2.c(service)

    return service
        }
    }
}
