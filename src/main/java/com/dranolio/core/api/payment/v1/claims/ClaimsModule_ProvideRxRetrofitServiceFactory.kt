package com.dranolio.core.api.payment.v1.claims

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Dagger factory for RxClaimsService. Each get() fetches Retrofit from its provider and delegates
 * to ClaimsModule.provideRxRetrofitService, then checks that the module did not return null.
 */
public class ClaimsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxClaimsService> {
  public override fun get(): RxClaimsService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        ClaimsModule_ProvideRxRetrofitServiceFactory =
            ClaimsModule_ProvideRxRetrofitServiceFactory(retrofit)

    // A null result from the module fails here with a NullPointerException rather than being
    // injected.
    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxClaimsService =
        ClaimsModule.provideRxRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}
