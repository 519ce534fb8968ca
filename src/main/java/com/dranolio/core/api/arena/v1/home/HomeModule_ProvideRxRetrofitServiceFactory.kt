/*
 * Dagger factory that supplies RxHomeService by taking a Retrofit from its provider and passing it
 * to HomeModule.
 */
package com.dranolio.core.api.arena.v1.home

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class HomeModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxHomeService> {
  /**
   * Each call fetches Retrofit again and creates a new service; this class keeps no instance.
   */
  public override fun `get`(): RxHomeService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): HomeModule_ProvideRxRetrofitServiceFactory =
        HomeModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxHomeService {
      val service = HomeModule.provideRxRetrofitService(retrofit)
      // Dagger throws here if the module returned null.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
