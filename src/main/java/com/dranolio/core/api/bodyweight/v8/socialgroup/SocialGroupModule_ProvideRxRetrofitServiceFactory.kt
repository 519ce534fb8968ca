/*
 * Dagger Factory for RxSocialGroupService, built the same way as the non-Rx factory. Each get()
 * asks the Retrofit provider again and runs SocialGroupModule.provideRxRetrofitService, and
 * checkNotNullFromProvides makes a null result fail rather than be returned.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class SocialGroupModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxSocialGroupService> {
  public override fun `get`(): RxSocialGroupService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        SocialGroupModule_ProvideRxRetrofitServiceFactory =
        SocialGroupModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxSocialGroupService {
      val service = SocialGroupModule.provideRxRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
