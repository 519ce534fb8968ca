/*
 * Supplies RxReferralService to Dagger by routing a Retrofit from the provider through
 * ReferralModule.
 */
package com.dranolio.core.api.user.V2.referral

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ReferralModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxReferralService> {
  /**
   * Each get() pulls a Retrofit from the provider and calls the module again, so no instance is
   * cached here; the static helper fails through checkNotNullFromProvides if the module returns
   * null.
   */
  public override fun `get`(): RxReferralService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ReferralModule_ProvideRxRetrofitServiceFactory =
        ReferralModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxReferralService {
      val service = ReferralModule.provideRxRetrofitService(retrofit)
      // Checks the instance returned by the module
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
