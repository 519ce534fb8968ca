package com.dranolio.core.api.user.v1.auth.token

import androidx.core.content.g_2
import di.Factory
import inject.DependencyProvider
import retrofit2.Retrofit

/**
 * get resolves the Retrofit provider on each call, so every get yields a newly created
 * TokenService.
 */
public class TokenModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<TokenService> {
    public override fun `get`(): TokenService {
        val instance = Companion.provideRetrofitService(retrofit.`get`())

        return instance
    }

    public companion object {
        /**
         * create only stores the provider. Retrofit is not resolved until get is called.
         */
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>): TokenModule_ProvideRetrofitServiceFactory =
                TokenModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): TokenService {
            val instance = TokenModule.provideRetrofitService(retrofit)
            g_2.c(instance)

            return instance
        }
    }
}
