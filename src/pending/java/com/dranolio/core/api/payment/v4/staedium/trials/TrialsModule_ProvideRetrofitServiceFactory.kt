package com.dranolio.core.api.payment.v4.staedium.trials

import androidx.core.content.g_2
import b5.Factory
import g6.DependencyProvider
import retrofit2.Retrofit

/**
 * Supplies TrialsService, reading Retrofit from the provider on every get(). No instance is cached
 * here.
 */
class TrialsModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<TrialsService> {

  override fun get(): TrialsService = provideRetrofitService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: DependencyProvider<Retrofit>): TrialsModule_ProvideRetrofitServiceFactory =
      TrialsModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): TrialsService {
      val service = TrialsModule.provideRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}
