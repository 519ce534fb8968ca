/*
 * Dagger factory for ProfileService. Each get call resolves Retrofit from its provider and builds
 * a new service through ProfileModule, so nothing is cached here.
 */
package com.dranolio.core.api.user.v1.profile

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ProfileModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<ProfileService> {
  override fun get(): ProfileService = provideRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>) =
        ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): ProfileService =
        Preconditions.checkNotNullFromProvides(ProfileModule.provideRetrofitService(retrofit))
  }
}
