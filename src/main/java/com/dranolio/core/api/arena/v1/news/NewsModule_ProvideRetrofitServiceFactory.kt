/*
 * Dagger factory that supplies NewsService by taking a Retrofit from its provider on each get and
 * passing it to NewsModule.
 */
package com.dranolio.core.api.arena.v1.news

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class NewsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<NewsService> {
  /**
   * Nothing is cached here, so each get calls the provider and NewsModule again; any reuse has to
   * come from an enclosing scope.
   */
  public override fun get(): NewsService =
      provideRetrofitService(retrofit.get())

  public companion object {
    // Only wraps the provider; no Retrofit is fetched until get runs.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        NewsModule_ProvideRetrofitServiceFactory = NewsModule_ProvideRetrofitServiceFactory(retrofit)

    // Usable without a factory instance; the service passes through Preconditions.checkNotNullFromProvides before it is returned.
    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): NewsService {
      val service = NewsModule.provideRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
