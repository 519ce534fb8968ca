package com.dranolio.core.api.bodyweight.v7.freesession

import androidx.core.content.g_2
import b5.b_2
import g6.a_2
import retrofit2.Retrofit

public class FreeSessionModule_ProvideRetrofitServiceFactory(
  private val retrofit: a_2<Retrofit>,
) : b_2<FreeSessionService> {
  /**
   * Resolves the Retrofit provider on every get(), so each call yields a new service proxy; any
   * scoping is left to the caller.
   */
  public override fun `get`(): FreeSessionService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: a_2<Retrofit>): FreeSessionModule_ProvideRetrofitServiceFactory = FreeSessionModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): FreeSessionService {
      val service = FreeSessionModule.provideRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
