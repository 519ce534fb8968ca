package com.dranolio.core.api.bodyweight.v7.athlete.progress

import androidx.core.content.g_2
import factories.Factory
import providers.DependencyProvider
import retrofit2.Retrofit

/**
 * Retrofit is taken from the provider on each get(), so every call builds a new RxProgressService.
 */
class ProgressModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>
) : Factory<RxProgressService> {
    
    override fun get(): RxProgressService = provideRxRetrofitService(retrofit.get())
    
    companion object {
        @JvmStatic
        fun create(retrofit: DependencyProvider<Retrofit>): ProgressModule_ProvideRxRetrofitServiceFactory =
            ProgressModule_ProvideRxRetrofitServiceFactory(retrofit)
        
        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxProgressService {
            val service = ProgressModule.provideRxRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
