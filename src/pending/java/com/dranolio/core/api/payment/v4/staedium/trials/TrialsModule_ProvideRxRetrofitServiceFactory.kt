package com.dranolio.core.api.payment.v4.staedium.trials

import androidx.core.content.g_2
import b5.Factory
import g6.DependencyProvider
import retrofit2.Retrofit

/**
 * Supplies RxTrialsService, reading Retrofit from the provider on every get(). No instance is
 * cached here.
 */
class TrialsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxTrialsService> {

  override fun get(): RxTrialsService = provideRxRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: DependencyProvider<Retrofit>): TrialsModule_ProvideRxRetrofitServiceFactory =
      TrialsModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxTrialsService {
      val service = TrialsModule.provideRxRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
