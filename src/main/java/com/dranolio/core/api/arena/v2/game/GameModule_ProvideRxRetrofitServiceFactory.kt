/*
 * Dagger factory for RxGameService. get takes a Retrofit from the Provider on each call and hands
 * it to the static provideRxRetrofitService, which delegates to GameModule and rejects a null
 * result.
 */
package com.dranolio.core.api.arena.v2.game


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class GameModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxGameService> {

  /**
   * Nothing is cached here, so each call builds a new Retrofit proxy unless the graph scopes the
   * binding.
   */
  override fun get(): RxGameService =
    provideRxRetrofitService(retrofit.get())

  public companion object {

    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): GameModule_ProvideRxRetrofitServiceFactory
      = GameModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxGameService {
        // The module's service is handed to Preconditions.checkNotNullFromProvides and then returned as is.
        val result = GameModule.provideRxRetrofitService(retrofit)
        // Throws if the module returned null, so a null service never reaches an injection site.
        Preconditions.checkNotNullFromProvides(result)

        return result
      }
  }
}
