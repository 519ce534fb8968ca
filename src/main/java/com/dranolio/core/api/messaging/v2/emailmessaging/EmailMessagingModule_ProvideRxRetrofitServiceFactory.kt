/*
 * Dagger factory that supplies RxEmailMessagingService. get() takes a fresh Retrofit from its
 * provider on every call and hands it to EmailMessagingModule. The static create and provide
 * helpers let generated components build the factory or run the provision directly.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class EmailMessagingModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxEmailMessagingService> {
    override fun `get`(): RxEmailMessagingService = provideRxRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            EmailMessagingModule_ProvideRxRetrofitServiceFactory =
            EmailMessagingModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxEmailMessagingService {
            val service = EmailMessagingModule.provideRxRetrofitService(retrofit = retrofit)
            // Dagger's check throws if the module method returned null.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
