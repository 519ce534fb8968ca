package com.dranolio.core.api.user.v1.profile

import androidx.core.content.g_2
import dagger.internal.Factory
import g6.a_2
import retrofit2.Retrofit

class ProfileModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: a_2<Retrofit>,
) : Factory<RxProfileService> {
  override fun get(): RxProfileService = provideRxRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: a_2<Retrofit>) =
        ProfileModule_ProvideRxRetrofitServiceFactory(retrofit)

    // @JvmStatic lets callers build the service without a factory instance. get() delegates here
    // with the resolved Retrofit.
    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService =
        g_2.c(ProfileModule.provideRxRetrofitService(retrofit))
  }
}
