/*
 * Supplies RxClaimsService through a Dagger Factory. On each get the provided Retrofit goes to
 * ClaimsModule.provideRxRetrofitService, and the service is checked to be non-null before it is
 * returned. No instance is kept between calls, and create builds the factory from a Retrofit
 * provider.
 */
package com.dranolio.core.api.payment.v3.claims


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class ClaimsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<RxClaimsService> {
  public override fun get(): RxClaimsService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        ClaimsModule_ProvideRxRetrofitServiceFactory =
        ClaimsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // Entry point for callers already holding a Retrofit; the service is passed to Preconditions.checkNotNullFromProvides before
    // being returned.
    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxClaimsService {
      val service = ClaimsModule.provideRxRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
