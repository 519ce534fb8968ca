/*
 * Dagger factory for FreeSessionService: it resolves Retrofit from its provider and delegates
 * building to FreeSessionModule.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class FreeSessionModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<FreeSessionService> {
  /**
   * Nothing is cached here: each get fetches Retrofit again and builds a new service.
   */
  public override fun `get`(): FreeSessionService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): FreeSessionModule_ProvideRetrofitServiceFactory = FreeSessionModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): FreeSessionService {
      val service = FreeSessionModule.provideRetrofitService(retrofit)
      // Fails with a NullPointerException if the module returned null, so the fault surfaces at
      // injection rather than at first use.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
