/*
 * Builds both the coroutine GameService and the RxGameService from the one injected Retrofit
 * instance through Retrofit.create.
 */
package com.dranolio.core.api.arena.v2.game

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
public object GameModule {

  @Provides
  public fun provideRxRetrofitService(retrofit: Retrofit): RxGameService =
    retrofit.create(RxGameService::class.java)

  @Provides
  public fun provideRetrofitService(retrofit: Retrofit): GameService =
    retrofit.create(GameService::class.java)
}
