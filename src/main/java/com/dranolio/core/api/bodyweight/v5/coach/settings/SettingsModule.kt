/*
 * Builds both settings service interfaces from the same Retrofit instance, which supplies their
 * base URL and converters.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import retrofit2.Retrofit

object SettingsModule {

  fun provideRetrofitService(
    retrofit: Retrofit
  ): SettingsService = retrofit.create(SettingsService::class.java)

  fun provideRxRetrofitService(
    retrofit: Retrofit
  ): RxSettingsService = retrofit.create(RxSettingsService::class.java)
}
