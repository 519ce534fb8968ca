package com.dranolio.core.api.arena.v1.news

import androidx.core.content.g_2
import b5.b_2
import g6.a_2
import retrofit2.Retrofit

/**
 * get() creates a new service from the current Retrofit on every call; nothing is cached here.
 */
public class NewsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: a_2<Retrofit>,
) : b_2<RxNewsService> {
  public override fun get(): RxNewsService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: a_2<Retrofit>):
        NewsModule_ProvideRxRetrofitServiceFactory = NewsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // Usable without a factory instance; the service passes through g_2.c before it is returned.
    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxNewsService {
      val service = NewsModule.provideRxRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
