/*
 * Supplies GameService to Dagger: get() resolves the Retrofit provider and delegates to
 * GameModule, so each call runs retrofit.create again.
 */
package com.dranolio.core.api.arena.v1.game

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class GameModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<GameService> {
    override fun `get`(): GameService = Companion.provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            GameModule_ProvideRetrofitServiceFactory = GameModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): GameService {
            val service = GameModule.provideRetrofitService(retrofit)
            // The service is checked with Preconditions.checkNotNullFromProvides before it is handed out.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
