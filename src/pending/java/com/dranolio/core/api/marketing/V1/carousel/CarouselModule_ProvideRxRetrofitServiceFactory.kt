package com.dranolio.core.api.marketing.V1.carousel

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class CarouselModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxCarouselService> {
    /**
     * Every get() asks the provider for Retrofit again and returns a fresh service.
     */
    override fun `get`(): RxCarouselService = provideRxRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: DependencyProvider<Retrofit>):
                CarouselModule_ProvideRxRetrofitServiceFactory =
                CarouselModule_ProvideRxRetrofitServiceFactory(retrofit)

        // Static so callers can build the service directly, without going through the factory.
        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxCarouselService {
            val service = CarouselModule.provideRxRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
