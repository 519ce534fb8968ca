/*
 * Dagger factory that builds a new ProfileService through ProfileModule on every get call, taking
 * a Retrofit from the injected Provider first. The static provideRetrofitService runs the module
 * method and fails through checkNotNullFromProvides if it returns null.
 */
package com.dranolio.core.api.user.v4.profile


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class ProfileModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<ProfileService> {
  public override fun `get`(): ProfileService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ProfileModule_ProvideRetrofitServiceFactory =
        ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ProfileService {
      val service = ProfileModule.provideRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
