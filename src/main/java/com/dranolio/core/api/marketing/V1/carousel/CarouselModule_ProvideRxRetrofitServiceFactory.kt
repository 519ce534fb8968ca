/*
 * Gives Dagger an RxCarouselService. Each get() obtains Retrofit from the injected provider and
 * routes it through CarouselModule.provideRxRetrofitService.
 */
package com.dranolio.core.api.marketing.V1.carousel

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CarouselModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxCarouselService> {
    /**
     * No instance is kept; each call builds a fresh service.
     */
    override fun `get`(): RxCarouselService = provideRxRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
                CarouselModule_ProvideRxRetrofitServiceFactory =
                CarouselModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxCarouselService {
            val service = CarouselModule.provideRxRetrofitService(retrofit)
            // A null from the module throws here, not later at the injection site.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
