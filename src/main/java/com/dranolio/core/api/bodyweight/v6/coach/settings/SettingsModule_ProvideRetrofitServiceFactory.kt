package com.dranolio.core.api.bodyweight.v6.coach.settings


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class SettingsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<SettingsService> {
  /**
   * Each call asks the provider for a Retrofit and builds the service through SettingsModule; this
   * factory caches nothing.
   */
  override fun `get`(): SettingsService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): SettingsModule_ProvideRetrofitServiceFactory =
        SettingsModule_ProvideRetrofitServiceFactory(retrofit)

    // Static so code holding a Retrofit can get the service without a factory instance; `also`
    // returns the module's service unchanged after passing it to Preconditions.checkNotNullFromProvides.
    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): SettingsService =
        SettingsModule.provideRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}
