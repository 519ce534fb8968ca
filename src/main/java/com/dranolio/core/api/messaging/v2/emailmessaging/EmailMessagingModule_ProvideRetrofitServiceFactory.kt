/*
 * Dagger factory that supplies EmailMessagingService. get() pulls a Retrofit from its provider on
 * each call and passes it to EmailMessagingModule. The static helpers let generated components
 * create the factory or call the provision directly.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class EmailMessagingModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<EmailMessagingService> {
    override fun `get`(): EmailMessagingService = provideRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            EmailMessagingModule_ProvideRetrofitServiceFactory = EmailMessagingModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): EmailMessagingService {
            val service = EmailMessagingModule.provideRetrofitService(retrofit = retrofit)
            // Dagger's check throws if the module method returned null.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
