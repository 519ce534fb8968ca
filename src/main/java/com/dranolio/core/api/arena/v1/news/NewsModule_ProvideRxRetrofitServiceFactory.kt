/*
 * Dagger factory for RxNewsService that reads Retrofit from its provider and hands it to
 * NewsModule each time a service is requested.
 */
package com.dranolio.core.api.arena.v1.news

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class NewsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxNewsService> {
  /**
   * Each call repeats the provider lookup and the service creation, because this factory keeps no
   * instance of its own.
   */
  public override fun get(): RxNewsService = provideRxRetrofitService(retrofit.get())

  public companion object {
    // Stores the provider without calling it, so Retrofit is fetched only later, by get.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        NewsModule_ProvideRxRetrofitServiceFactory = NewsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // Usable without a factory instance; the service passes through Preconditions.checkNotNullFromProvides before it is returned.
    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxNewsService {
      val service = NewsModule.provideRxRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
