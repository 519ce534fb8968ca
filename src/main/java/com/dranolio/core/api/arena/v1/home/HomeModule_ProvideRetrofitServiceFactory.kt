/*
 * Dagger factory that supplies HomeService by taking a Retrofit from its provider and passing it
 * to HomeModule.
 */
package com.dranolio.core.api.arena.v1.home

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class HomeModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<HomeService> {
  /**
   * Each call fetches Retrofit again and creates a new service; nothing is cached here.
   */
  public override fun `get`(): HomeService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): HomeModule_ProvideRetrofitServiceFactory =
        HomeModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): HomeService {
      val service = HomeModule.provideRetrofitService(retrofit)
      // Throws if the module returned null.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
