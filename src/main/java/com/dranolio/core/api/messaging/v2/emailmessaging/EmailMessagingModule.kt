/*
 * Creates EmailMessagingService and RxEmailMessagingService implementations from a given Retrofit
 * instance through retrofit.create, with no caching here.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import retrofit2.Retrofit

object EmailMessagingModule {
    fun provideRetrofitService(retrofit: Retrofit): EmailMessagingService {
        return retrofit.create(EmailMessagingService::class.java)
    }

    fun provideRxRetrofitService(retrofit: Retrofit): RxEmailMessagingService {
        return retrofit.create(RxEmailMessagingService::class.java)
    }
}
