/*
 * Supplies RxTokenService to Dagger. get() fetches a Retrofit from the Provider on every call and
 * sends it through the static provideRxRetrofitService, which delegates to TokenModule and rejects
 * a null result. The static method also lets generated code call the module without building a
 * factory.
 */
package com.dranolio.core.api.user.v1.auth.token

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class TokenModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxTokenService> {
    public override fun `get`(): RxTokenService {
        val instance = Companion.provideRxRetrofitService(retrofit.`get`())

        return instance
    }

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): TokenModule_ProvideRxRetrofitServiceFactory =
                TokenModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxTokenService {
            val instance = TokenModule.provideRxRetrofitService(retrofit)
            // A null from the module fails here instead of being injected.
            Preconditions.checkNotNullFromProvides(instance)

            return instance
        }
    }
}
