package com.dranolio.core.api.bodyweight.v7.athlete.progress

import androidx.core.content.g_2
import factories.Factory
import providers.DependencyProvider
import retrofit2.Retrofit

/**
 * Retrofit is taken from the provider on each get(), so no service instance is cached here.
 */
class ProgressModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>
) : Factory<ProgressService> {
    
    override fun get(): ProgressService = provideRetrofitService(retrofit.get())
    
    companion object {
        @JvmStatic
        fun create(retrofit: DependencyProvider<Retrofit>): ProgressModule_ProvideRetrofitServiceFactory =
            ProgressModule_ProvideRetrofitServiceFactory(retrofit)
        
        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): ProgressService {
            val service = ProgressModule.provideRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
