/*
 * Dagger factory that builds a new RxProfileService through ProfileModule on every get call,
 * taking a Retrofit from the injected Provider first. The static provideRxRetrofitService runs the
 * module method and fails through checkNotNullFromProvides if it returns null.
 */
package com.dranolio.core.api.user.v4.profile


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class ProfileModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<RxProfileService> {
  public override fun `get`(): RxProfileService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ProfileModule_ProvideRxRetrofitServiceFactory =
        ProfileModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService {
      val service = ProfileModule.provideRxRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
