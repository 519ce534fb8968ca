package com.dranolio.core.api.bodyweight.v5.coach.settings

import androidx.core.content.g_2
import di.Factory
import providers.DependencyProvider
import retrofit2.Retrofit

/**
 * Each get() takes the Retrofit from the provider and builds a new SettingsService; nothing is
 * kept here.
 */
class SettingsModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>
) : Factory<SettingsService> {

  override fun get(): SettingsService = provideRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: DependencyProvider<Retrofit>) =
        SettingsModule_ProvideRetrofitServiceFactory(retrofit)

    // Static entry point, so callers can build the service without a factory instance.
    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): SettingsService =
        SettingsModule.provideRetrofitService(retrofit)
            .also {
              g_2.c(
                  it
              )
            }
  }
}
