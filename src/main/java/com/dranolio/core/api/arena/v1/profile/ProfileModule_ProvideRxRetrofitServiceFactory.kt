/*
 * Supplies an RxProfileService to dependency injection by taking a Retrofit instance from a
 * provider and passing it to ProfileModule's provider method. Each get() call fetches Retrofit
 * again and goes through the static provideRxRetrofitService, which can also be called directly.
 */
package com.dranolio.core.api.arena.v1.profile

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ProfileModule_ProvideRxRetrofitServiceFactory : Factory<RxProfileService> {
  private val retrofit: Provider<Retrofit>

  public constructor(retrofit: Provider<Retrofit>) {
    this.retrofit = retrofit
  }

  public override fun `get`(): RxProfileService =
      provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        ProfileModule_ProvideRxRetrofitServiceFactory =
        ProfileModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService {
      val service = ProfileModule.provideRxRetrofitService(retrofit)
      // Throws at once if the module method returned null.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
