package com.dranolio.core.api.user.v1.profile

import androidx.core.content.g_2
import dagger.internal.Factory
import g6.a_2
import retrofit2.Retrofit

/**
 * The Retrofit provider is resolved only inside get(), not at creation. Each get() therefore
 * builds a new service proxy.
 */
class ProfileModule_ProvideRetrofitServiceFactory(
  private val retrofit: a_2<Retrofit>,
) : Factory<ProfileService> {
  override fun get(): ProfileService = provideRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: a_2<Retrofit>) =
        ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): ProfileService =
        g_2.c(ProfileModule.provideRetrofitService(retrofit))
  }
}
