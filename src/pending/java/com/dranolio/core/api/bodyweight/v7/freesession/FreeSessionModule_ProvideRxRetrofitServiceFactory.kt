package com.dranolio.core.api.bodyweight.v7.freesession

import androidx.core.content.g_2
import b5.b_2
import g6.a_2
import retrofit2.Retrofit

public class FreeSessionModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: a_2<Retrofit>,
) : b_2<RxFreeSessionService> {
  /**
   * Each get() resolves Retrofit again and builds a fresh Rx proxy; create() only stores the
   * provider until get() runs.
   */
  public override fun `get`(): RxFreeSessionService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: a_2<Retrofit>):
        FreeSessionModule_ProvideRxRetrofitServiceFactory = FreeSessionModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxFreeSessionService {
      val service = FreeSessionModule.provideRxRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
