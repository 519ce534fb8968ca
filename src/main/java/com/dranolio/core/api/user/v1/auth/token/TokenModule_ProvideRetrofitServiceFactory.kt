/*
 * Supplies TokenService to Dagger. get() takes a Retrofit from the injected Provider and passes it
 * to the static provideRetrofitService, which calls TokenModule and then checks for null. Nothing
 * here caches, so every get() call runs that whole chain again.
 */
package com.dranolio.core.api.user.v1.auth.token

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class TokenModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<TokenService> {
    public override fun `get`(): TokenService {
        val instance = Companion.provideRetrofitService(retrofit.`get`())

        return instance
    }

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): TokenModule_ProvideRetrofitServiceFactory =
                TokenModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): TokenService {
            val instance = TokenModule.provideRetrofitService(retrofit)
            // Throws if the module returned null, so a null service never enters the graph.
            Preconditions.checkNotNullFromProvides(instance)

            return instance
        }
    }
}
