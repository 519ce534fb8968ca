/*
 * Builds the coroutine and Rx calendar service implementations from a given Retrofit instance. The
 * generated Dagger factories call these functions.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import retrofit2.Retrofit
import retrofit2.create

object CalendarModule {

    fun provideRetrofitService(
        retrofit: Retrofit
    ) = retrofit.create<CalendarService>()

    fun provideRxRetrofitService(
        retrofit: Retrofit,
    ) = retrofit.create<RxCalendarService>()
}
