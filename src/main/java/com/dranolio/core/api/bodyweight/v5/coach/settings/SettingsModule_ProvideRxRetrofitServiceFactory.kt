/*
 * Dagger factory for RxSettingsService. Each get() pulls a Retrofit from the provider and
 * delegates to SettingsModule. No instance is kept between calls.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class SettingsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<RxSettingsService> {

  override fun get(): RxSettingsService = provideRxRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>) =
        SettingsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // This static entry point can be called without a factory instance. A null result from the
    // module fails the not-null check.
    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxSettingsService =
        SettingsModule.provideRxRetrofitService(retrofit)
            .also { Preconditions.checkNotNullFromProvides(it) }
  }
}
