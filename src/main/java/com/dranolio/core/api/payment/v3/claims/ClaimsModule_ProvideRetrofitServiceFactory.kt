/*
 * Supplies ClaimsService through a Dagger Factory. Each get pulls a Retrofit from the provider,
 * passes it to ClaimsModule.provideRetrofitService and checks the result is non-null. Nothing is
 * cached, so every get builds the service anew, and create is the static way to build the factory
 * from a provider.
 */
package com.dranolio.core.api.payment.v3.claims


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class ClaimsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<ClaimsService> {
  public override fun get(): ClaimsService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        ClaimsModule_ProvideRetrofitServiceFactory = ClaimsModule_ProvideRetrofitServiceFactory(retrofit)

    // Entry point for callers already holding a Retrofit; the service is passed to Preconditions.checkNotNullFromProvides before
    // being returned.
    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ClaimsService {
      val service = ClaimsModule.provideRetrofitService(retrofit)
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
