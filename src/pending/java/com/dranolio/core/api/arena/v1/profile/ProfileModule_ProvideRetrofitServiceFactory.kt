package com.dranolio.core.api.arena.v1.profile

import androidx.core.content.Preconditions
import b5.Factory
import g6.DependencyProvider
import retrofit2.Retrofit

/**
 * get() fetches Retrofit from the provider on every call, so no service instance is kept between
 * calls.
 */
public class ProfileModule_ProvideRetrofitServiceFactory(private val retrofit: DependencyProvider<Retrofit>) : Factory<ProfileService> {
  override fun `get`(): ProfileService = provideRetrofitService(retrofit.`get`())

  public companion object {
    // This only wraps the provider. Retrofit is not resolved until get() is called.
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        ProfileModule_ProvideRetrofitServiceFactory = ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ProfileService {
      val service = ProfileModule.provideRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
