/*
 * Dagger factory for UserService: get() takes a Retrofit from the injected provider, passes it to
 * UserModule.provideRetrofitService and checks the result is non-null before returning it.
 */
package com.dranolio.core.api.bodyweight.v4.user

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class UserModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<UserService> {
    public override fun `get`(): UserService = provideRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): UserModule_ProvideRetrofitServiceFactory {
            return UserModule_ProvideRetrofitServiceFactory(retrofit)
        }

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): UserService {
    val service  = UserModule.provideRetrofitService(retrofit)
    // Fails at once if the module method returned null.
    Preconditions.checkNotNullFromProvides(service)

    return service
        }
    }
}
