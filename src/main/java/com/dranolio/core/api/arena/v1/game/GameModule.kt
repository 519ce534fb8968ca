/*
 * Builds the two game API clients, GameService and RxGameService, from one shared Retrofit
 * instance through retrofit.create.
 */
package com.dranolio.core.api.arena.v1.game

import retrofit2.Retrofit

object GameModule {

    fun provideRetrofitService(
        retrofit: Retrofit
    ): GameService =
        retrofit.create(
            GameService::class.java
        )

    fun provideRxRetrofitService(
        retrofit: Retrofit
    ): RxGameService =
        retrofit.create(
            RxGameService::class.java
        )
}
