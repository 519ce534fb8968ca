/*
 * Builds the suspending and RxJava settings services from a supplied Retrofit instance through
 * Retrofit.create, and each call returns a new proxy.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import retrofit2.Retrofit

public object SettingsModule {
    public fun provideRetrofitService(retrofit: Retrofit): SettingsService =
        retrofit.create(SettingsService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxSettingsService =
        retrofit.create(RxSettingsService::class.java)
}
