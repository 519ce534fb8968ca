package com.dranolio.core.api.bodyweight.v6.coach.settings


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class SettingsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxSettingsService> {
  /**
   * Each call asks the provider for a Retrofit and builds the Rx service through SettingsModule;
   * this factory caches nothing.
   */
  override fun `get`(): RxSettingsService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        SettingsModule_ProvideRxRetrofitServiceFactory =
        SettingsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // Static so code holding a Retrofit can get the Rx service without a factory instance; `also`
    // returns the module's result unchanged after passing it to Preconditions.checkNotNullFromProvides.
    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxSettingsService =
        SettingsModule.provideRxRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}
