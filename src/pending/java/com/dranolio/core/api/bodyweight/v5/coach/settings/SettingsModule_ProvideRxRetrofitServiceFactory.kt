package com.dranolio.core.api.bodyweight.v5.coach.settings

import androidx.core.content.g_2
import di.Factory
import providers.DependencyProvider
import retrofit2.Retrofit

/**
 * Each get() takes the Retrofit from the provider and builds a new RxSettingsService; nothing is
 * kept here.
 */
class SettingsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>
) : Factory<RxSettingsService> {

  override fun get(): RxSettingsService = provideRxRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: DependencyProvider<Retrofit>) =
        SettingsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // Static entry point, so callers can build the service without a factory instance.
    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxSettingsService =
        SettingsModule.provideRxRetrofitService(retrofit)
            .also { g_2.c(it) }
  }
}
