/*
 * Dagger factory that yields an RxProgressService: get() pulls a Retrofit from the provider and
 * passes it to ProgressModule on every call, without caching. The static provideRxRetrofitService
 * can be called without a factory object, and checkNotNullFromProvides rejects a null service.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ProgressModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<RxProgressService> {
    
    override fun get(): RxProgressService = provideRxRetrofitService(retrofit.get())
    
    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): ProgressModule_ProvideRxRetrofitServiceFactory =
            ProgressModule_ProvideRxRetrofitServiceFactory(retrofit)
        
        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxProgressService {
            val service = ProgressModule.provideRxRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
