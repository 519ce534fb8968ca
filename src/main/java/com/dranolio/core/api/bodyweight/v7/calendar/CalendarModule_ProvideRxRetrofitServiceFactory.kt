/*
 * Mirrors the plain service factory for RxCalendarService: each get() call fetches Retrofit from
 * the Provider and delegates to CalendarModule.provideRxRetrofitService. create() is the static
 * way to build the factory, and a null service from the module is rejected by
 * checkNotNullFromProvides.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CalendarModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxCalendarService> {
    public override fun `get`(): RxCalendarService = provideRxRetrofitService(retrofit = retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            CalendarModule_ProvideRxRetrofitServiceFactory = CalendarModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxCalendarService {
            val service = CalendarModule.provideRxRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
