/*
 * Dagger factory for GameService. get takes a Retrofit from the Provider on each call and passes
 * it to the static provideRetrofitService, which delegates to GameModule and rejects a null
 * result.
 */
package com.dranolio.core.api.arena.v2.game


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class GameModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<GameService> {

  /**
   * Nothing is cached here, so each call builds a new Retrofit proxy unless the graph scopes the
   * binding.
   */
  override fun get(): GameService =
    provideRetrofitService(retrofit.get())

  public companion object {

    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): GameModule_ProvideRetrofitServiceFactory
      = GameModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): GameService {
        // The module's service is passed to Preconditions.checkNotNullFromProvides and then returned as is.
        val result = GameModule.provideRetrofitService(retrofit)
        // Throws if the module returned null, so a null service never reaches an injection site.
        Preconditions.checkNotNullFromProvides(result)

        return result
      }
  }
}
