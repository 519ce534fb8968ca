/*
 * Dagger factory for SettingsService. Each get() obtains a Retrofit from the provider and passes
 * it to SettingsModule, which builds the service. Nothing is cached here.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class SettingsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<SettingsService> {

  override fun get(): SettingsService = provideRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>) =
        SettingsModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): SettingsService =
        SettingsModule.provideRetrofitService(retrofit)
            .also {
              // Throws if the module method returned null, because the binding is not marked
              // nullable.
              Preconditions.checkNotNullFromProvides(
                  it
              )
            }
  }
}
