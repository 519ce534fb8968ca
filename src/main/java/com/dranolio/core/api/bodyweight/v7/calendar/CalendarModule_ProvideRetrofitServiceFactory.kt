/*
 * Supplies CalendarService to Dagger. Each get() call takes a Retrofit from the injected Provider
 * and hands it to CalendarModule. The static provideRetrofitService rejects a null result through
 * Preconditions.checkNotNullFromProvides, so a null service fails at injection time.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CalendarModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<CalendarService> {
    public override fun `get`(): CalendarService = provideRetrofitService(retrofit = retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            CalendarModule_ProvideRetrofitServiceFactory = CalendarModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): CalendarService {
            val service = CalendarModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
