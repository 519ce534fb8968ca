/*
 * Wraps ProfileModule.provideRxRetrofitService as a Dagger Factory that yields RxProfileService.
 * Every get() pulls a Retrofit from the provider and creates a new service from it, with nothing
 * cached in this class. The static provider method throws a NullPointerException with an
 * explanatory message if the module ever returns null.
 */
package com.dranolio.core.api.user.v2.profile

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier"]
)
public class ProfileModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<RxProfileService> {
  public override fun `get`(): RxProfileService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ProfileModule_ProvideRxRetrofitServiceFactory =
        ProfileModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService {
      val service: RxProfileService? = ProfileModule.provideRxRetrofitService(retrofit)
      return service ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
