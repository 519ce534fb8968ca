/*
 * Supplies RxGameService to Dagger: get() resolves the Retrofit provider on every call and passes
 * it to GameModule, which runs retrofit.create again.
 */
package com.dranolio.core.api.arena.v1.game

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class GameModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<RxGameService> {
    override fun `get`(): RxGameService = Companion.provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
            GameModule_ProvideRxRetrofitServiceFactory =
                GameModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxGameService {
            val service = GameModule.provideRxRetrofitService(retrofit)
            // The service is checked with Preconditions.checkNotNullFromProvides before it is handed out.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
