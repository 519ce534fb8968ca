package com.dranolio.core.api.bodyweight.v8.socialgroup

import androidx.core.content.g_2
import inject.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class SocialGroupModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxSocialGroupService> {
  /**
   * Takes a Retrofit from the provider on every call and creates a new service from it. This
   * factory keeps no instance.
   */
  public override fun `get`(): RxSocialGroupService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        SocialGroupModule_ProvideRxRetrofitServiceFactory =
        SocialGroupModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxSocialGroupService {
      // Goes through SocialGroupModule, so changes to how the service is built belong there and
      // not in this factory.
      val service = SocialGroupModule.provideRxRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
