package com.dranolio.core.api.messaging.v2.emailmessaging

import androidx.core.content.g_2
import di.Factory
import inject.DependencyProvider
import retrofit2.Retrofit

/**
 * Each get() builds a new EmailMessagingService from the Retrofit that the provider returns at
 * that moment.
 */
public class EmailMessagingModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<EmailMessagingService> {
    override fun `get`(): EmailMessagingService = provideRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>):
            EmailMessagingModule_ProvideRetrofitServiceFactory = EmailMessagingModule_ProvideRetrofitServiceFactory(retrofit)

        // Static entry point that builds the service from an existing Retrofit without a factory
        // instance.
        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): EmailMessagingService {
            val service = EmailMessagingModule.provideRetrofitService(retrofit = retrofit)
            g_2.c(service)
            return service
        }
    }
}
