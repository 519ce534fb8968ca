/*
 * Dagger factory for RxSocialGroupService: get() fetches a Retrofit from the provider on each call
 * and hands it to SocialGroupModule.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class SocialGroupModule_ProvideRxRetrofitServiceFactory(private val retrofit: Provider<Retrofit>) :
    Factory<RxSocialGroupService> {
    override fun get(): RxSocialGroupService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): SocialGroupModule_ProvideRxRetrofitServiceFactory =
            SocialGroupModule_ProvideRxRetrofitServiceFactory(retrofit)

        // checkNotNull turns a null result from the module into an IllegalStateException.
        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxSocialGroupService =
            checkNotNull(SocialGroupModule.provideRxRetrofitService(retrofit))
    }
}
