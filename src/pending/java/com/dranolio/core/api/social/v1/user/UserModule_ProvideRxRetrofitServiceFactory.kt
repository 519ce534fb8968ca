package com.dranolio.core.api.social.v1.user

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class UserModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxUserService> {
  /**
   * Asks the provider for Retrofit on every call, so no service is built until one is requested.
   */
  public override fun `get`(): RxUserService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    // Only stores the provider; Retrofit is not resolved here.
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>): UserModule_ProvideRxRetrofitServiceFactory
        = UserModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxUserService {
      val service = UserModule.provideRxRetrofitService(retrofit)
      // Rejects a null service handed back by the module
      g_2.c(service)
      return service
    }
  }
}
