/*
 * Wraps ProfileModule.provideRetrofitService as a Dagger Factory so that injection can build a
 * ProfileService. Each get() takes a Retrofit from the provider and calls retrofit.create again,
 * with no caching here. The static helper turns a null result into a NullPointerException that
 * states the non-null provider contract.
 */
package com.dranolio.core.api.user.v2.profile

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier"]
)
public class ProfileModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<ProfileService> {
  public override fun `get`(): ProfileService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ProfileModule_ProvideRetrofitServiceFactory =
        ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ProfileService {
      val service: ProfileService? = ProfileModule.provideRetrofitService(retrofit)
      return service ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
