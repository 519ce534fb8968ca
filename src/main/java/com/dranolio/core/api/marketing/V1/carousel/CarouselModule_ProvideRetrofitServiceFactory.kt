/*
 * Supplies a CarouselService to Dagger. Each get() takes a Retrofit from the injected provider and
 * passes it through CarouselModule.
 */
package com.dranolio.core.api.marketing.V1.carousel

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CarouselModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<CarouselService> {
    /**
     * The provider is asked again on every call, and nothing is cached here.
     */
    override fun `get`(): CarouselService = provideRetrofitService(retrofit.`get`())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
                CarouselModule_ProvideRetrofitServiceFactory = CarouselModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): CarouselService {
            val service = CarouselModule.provideRetrofitService(retrofit)
            // Fails fast if the module returns null, since a provides method may not yield null.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
