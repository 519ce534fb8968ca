package com.dranolio.core.api.bodyweight.v8.socialgroup

import androidx.core.content.g_2
import inject.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class SocialGroupModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<SocialGroupService> {
  /**
   * Takes a Retrofit from the provider on every call and creates a new service from it. This
   * factory keeps no instance.
   */
  public override fun `get`(): SocialGroupService =
      provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        SocialGroupModule_ProvideRetrofitServiceFactory =
        SocialGroupModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): SocialGroupService {
      // Goes through SocialGroupModule, so changes to how the service is built belong there and
      // not in this factory.
      val service = SocialGroupModule.provideRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
