/*
 * Dagger factory that yields a ProgressService: get() pulls a Retrofit from the provider and
 * passes it to ProgressModule on every call, without caching. The static provideRetrofitService
 * can be called without a factory object, and checkNotNullFromProvides rejects a null service.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ProgressModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<ProgressService> {
    
    override fun get(): ProgressService = provideRetrofitService(retrofit.get())
    
    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): ProgressModule_ProvideRetrofitServiceFactory =
            ProgressModule_ProvideRetrofitServiceFactory(retrofit)
        
        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): ProgressService {
            val service = ProgressModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
