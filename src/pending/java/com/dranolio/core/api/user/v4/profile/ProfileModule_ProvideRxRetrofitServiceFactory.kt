package com.dranolio.core.api.user.v4.profile

import androidx.core.content.g_2

import b5.b_2

import g6.a_2

import retrofit2.b0_2

public class ProfileModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: a_2<b0_2>
) : b_2<RxProfileService> {
  /**
   * Reads retrofit on every get() call; this factory caches no service between calls.
   */
  public override fun `get`(): RxProfileService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: a_2<b0_2>): ProfileModule_ProvideRxRetrofitServiceFactory =
        ProfileModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: b0_2): RxProfileService {
      val service = ProfileModule.provideRxRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
