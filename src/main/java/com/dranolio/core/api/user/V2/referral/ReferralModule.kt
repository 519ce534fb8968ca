/*
 * Builds the plain and Rx referral service interfaces from a given Retrofit; each call runs
 * retrofit.create again.
 */
package com.dranolio.core.api.user.V2.referral

import retrofit2.Retrofit

object ReferralModule {

    fun provideRetrofitService(retrofit: Retrofit): ReferralService {
        return retrofit.create(ReferralService::class.java)
    }

    fun provideRxRetrofitService(retrofit: Retrofit): RxReferralService {
        return retrofit.create(RxReferralService::class.java)
    }
}
