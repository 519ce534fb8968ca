/*
 * Dagger factory for SocialGroupService: get() fetches a Retrofit from the provider on each call
 * and passes it to SocialGroupModule.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class SocialGroupModule_ProvideRetrofitServiceFactory(private val retrofit: Provider<Retrofit>) :
    Factory<SocialGroupService> {
    override fun get(): SocialGroupService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): SocialGroupModule_ProvideRetrofitServiceFactory =
            SocialGroupModule_ProvideRetrofitServiceFactory(retrofit)

        // checkNotNull turns a null result from the module into an IllegalStateException.
        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): SocialGroupService =
            checkNotNull(SocialGroupModule.provideRetrofitService(retrofit))
    }
}
