/*
 * Dagger factory that turns a provided Retrofit into an RxUserService. get() pulls Retrofit from
 * its Provider on every call and hands it to the static provideRxRetrofitService, which delegates
 * to UserModule and passes the result through a not-null check before returning it.
 */
package com.dranolio.core.api.social.v1.user

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class UserModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxUserService> {
  /**
   * Each call asks the Provider again, so whether callers share one service depends on how that
   * Provider is scoped.
   */
  public override fun `get`(): RxUserService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): UserModule_ProvideRxRetrofitServiceFactory
        = UserModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxUserService {
      val service = UserModule.provideRxRetrofitService(retrofit)
      // Rejects a null service handed back by the module
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
