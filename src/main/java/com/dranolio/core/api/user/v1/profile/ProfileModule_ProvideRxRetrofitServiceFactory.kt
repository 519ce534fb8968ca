/*
 * Dagger factory for RxProfileService, built like the plain factory. Each get call pulls Retrofit
 * from the provider and creates a new proxy via ProfileModule.
 */
package com.dranolio.core.api.user.v1.profile

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ProfileModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxProfileService> {
  override fun get(): RxProfileService = provideRxRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>) =
        ProfileModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService =
        Preconditions.checkNotNullFromProvides(ProfileModule.provideRxRetrofitService(retrofit))
  }
}
