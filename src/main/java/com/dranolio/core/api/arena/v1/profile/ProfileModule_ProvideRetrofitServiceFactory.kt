/*
 * Supplies ProfileService instances to Dagger: get takes a Retrofit from the injected Provider on
 * each call and passes it to provideRetrofitService. That method delegates to ProfileModule and
 * checks the returned service is non-null before handing it back.
 */
package com.dranolio.core.api.arena.v1.profile

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ProfileModule_ProvideRetrofitServiceFactory(private val retrofit: Provider<Retrofit>) : Factory<ProfileService> {
  override fun `get`(): ProfileService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        ProfileModule_ProvideRetrofitServiceFactory = ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ProfileService {
      val service = ProfileModule.provideRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
