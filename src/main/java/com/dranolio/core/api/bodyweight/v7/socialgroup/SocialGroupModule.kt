/*
 * Creates the suspend and Rx social-group service interfaces from a given Retrofit, inferring the
 * interface type from each return type.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import retrofit2.Retrofit
import retrofit2.create

object SocialGroupModule {

    fun provideRetrofitService(retrofit: Retrofit): SocialGroupService {
        return retrofit.create()
    }

    fun provideRxRetrofitService(retrofit: Retrofit): RxSocialGroupService {
        return retrofit.create()
    }
}
