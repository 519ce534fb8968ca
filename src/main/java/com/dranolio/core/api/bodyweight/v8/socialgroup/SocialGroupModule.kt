/*
 * Builds both social-group service interfaces from a Retrofit instance; each call runs
 * retrofit.create again.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import retrofit2.Retrofit

public object SocialGroupModule {

    public fun provideRetrofitService(retrofit: Retrofit): SocialGroupService = retrofit.create(SocialGroupService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxSocialGroupService = retrofit.create(RxSocialGroupService::class.java)
}
