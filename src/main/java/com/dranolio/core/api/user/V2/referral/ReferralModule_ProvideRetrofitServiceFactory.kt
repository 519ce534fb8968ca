/*
 * Supplies ReferralService to Dagger by routing a Retrofit from the provider through
 * ReferralModule.
 */
package com.dranolio.core.api.user.V2.referral

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ReferralModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<ReferralService> {
  /**
   * Each get() pulls a Retrofit from the provider and calls the module again, so no instance is
   * cached here; the static helper fails through checkNotNullFromProvides if the module returns
   * null.
   */
  public override fun `get`(): ReferralService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ReferralModule_ProvideRetrofitServiceFactory =
        ReferralModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ReferralService {
      val service = ReferralModule.provideRetrofitService(retrofit)
      // Checks the instance returned by the module
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
