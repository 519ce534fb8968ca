/*
 * Same referral profile request as ReferralService, but returned as an RxJava Single that emits
 * the ApiResult instead of suspending.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RxReferralService {

    @Headers("Accept: application/json")
    @GET("user/v2/referral/profile")
    fun referralProfile(
        @Query("locale") locale: String,
        @Query("feature_flag") featureFlag: String,
    ): Single<ApiResult<ReferralProfileResponse>>
}
