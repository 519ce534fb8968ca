package com.dranolio.core.api.bodyweight.v7.calendar

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

/**
 * Same as the plain factory but for RxCalendarService. Retrofit is fetched on every get() and
 * nothing is kept between calls.
 */
public class CalendarModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxCalendarService> {
    public override fun `get`(): RxCalendarService = provideRxRetrofitService(retrofit = retrofit.get())

    public companion object {
        // create only wraps the provider. Retrofit is not requested until get() is called.
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>):
            CalendarModule_ProvideRxRetrofitServiceFactory = CalendarModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxCalendarService {
            val service = CalendarModule.provideRxRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
