package com.dranolio.core.api.payment.v1.claims

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Dagger factory for ClaimsService that asks the Retrofit provider for an instance on each get()
 * call. It then passes that instance to ClaimsModule. The result is checked for null, because the
 * provides method is non-nullable.
 */
public class ClaimsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<ClaimsService> {
  public override fun get(): ClaimsService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        ClaimsModule_ProvideRetrofitServiceFactory = ClaimsModule_ProvideRetrofitServiceFactory(retrofit)

    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of letting null reach an injection site.
    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ClaimsService =
        ClaimsModule.provideRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}
