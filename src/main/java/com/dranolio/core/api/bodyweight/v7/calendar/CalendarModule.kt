/*
 * Builds the two calendar service interfaces, one plain and one Rx-based, from a supplied Retrofit
 * instance via Retrofit.create.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import retrofit2.Retrofit

public object CalendarModule {

    public fun provideRetrofitService(
        retrofit: Retrofit,
    ): CalendarService = retrofit.create(CalendarService::class.java)

    public fun provideRxRetrofitService(
        retrofit: Retrofit,
    ): RxCalendarService = retrofit.create(RxCalendarService::class.java)
}
