/*
 * Adapts TrialsModule.provideRxRetrofitService to Dagger's Factory: each get call draws a Retrofit
 * from the provider, and the static helper builds the Rx service and refuses a null one.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class TrialsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxTrialsService> {

  override fun get(): RxTrialsService = provideRxRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>): TrialsModule_ProvideRxRetrofitServiceFactory =
      TrialsModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxTrialsService {
      val service = TrialsModule.provideRxRetrofitService(retrofit)
      // A null from the module fails here rather than later at the first activateFreeTrial call.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
