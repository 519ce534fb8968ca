/*
 * Retrofit endpoint that fetches the user's referral profile as JSON for a locale and a feature
 * flag, suspending until an ApiResult arrives.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ReferralService {

    @Headers("Accept: application/json")
    @GET("user/v2/referral/profile")
    suspend fun referralProfile(
        @Query("locale") locale: String,
        @Query("feature_flag") featureFlag: String,
    ): ApiResult<ReferralProfileResponse>
}
