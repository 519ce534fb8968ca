/*
 * Adapts TrialsModule.provideRetrofitService to Dagger's Factory: get pulls a Retrofit from the
 * provider on each call and hands it to the static helper, which builds the service and rejects a
 * null result.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class TrialsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<TrialsService> {

  override fun get(): TrialsService = provideRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>): TrialsModule_ProvideRetrofitServiceFactory =
      TrialsModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): TrialsService {
      val service = TrialsModule.provideRetrofitService(retrofit)
      // Throws if the module returned null, so injection never hands out a null service.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
