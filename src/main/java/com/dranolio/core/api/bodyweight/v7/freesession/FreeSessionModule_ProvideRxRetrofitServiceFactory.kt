/*
 * Dagger factory for RxFreeSessionService, mirroring the coroutine factory: it resolves Retrofit
 * from its provider and delegates to FreeSessionModule.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class FreeSessionModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxFreeSessionService> {
  /**
   * Nothing is cached here: each get fetches Retrofit again and builds a new service.
   */
  public override fun `get`(): RxFreeSessionService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        FreeSessionModule_ProvideRxRetrofitServiceFactory = FreeSessionModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxFreeSessionService {
      // A null from the module is rejected on the next line with a NullPointerException, so the
      // fault appears at injection.
      val service = FreeSessionModule.provideRxRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
