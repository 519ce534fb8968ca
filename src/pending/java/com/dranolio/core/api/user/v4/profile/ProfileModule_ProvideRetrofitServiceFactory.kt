package com.dranolio.core.api.user.v4.profile

import androidx.core.content.g_2

import b5.b_2

import g6.a_2

import retrofit2.b0_2

public class ProfileModule_ProvideRetrofitServiceFactory(
  private val retrofit: a_2<b0_2>
) : b_2<ProfileService> {
  /**
   * Reads retrofit on every get() call; this factory caches no service between calls.
   */
  public override fun `get`(): ProfileService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: a_2<b0_2>): ProfileModule_ProvideRetrofitServiceFactory =
        ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: b0_2): ProfileService {
      val service = ProfileModule.provideRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
