/*
 * Dagger Factory for SocialGroupService. get() fetches Retrofit from the provider on every call
 * and passes it to SocialGroupModule, so each call runs retrofit.create again.
 * checkNotNullFromProvides turns a null module result into an exception instead of passing null
 * on.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class SocialGroupModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<SocialGroupService> {
  public override fun `get`(): SocialGroupService =
      provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        SocialGroupModule_ProvideRetrofitServiceFactory =
        SocialGroupModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): SocialGroupService {
      val service = SocialGroupModule.provideRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
