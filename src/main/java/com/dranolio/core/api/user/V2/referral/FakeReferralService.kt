/*
 * Stands in for ReferralService in tests: each referralProfile call suspends until the test sends
 * an ApiResult into referralProfileResults, then returns it.
 */
package com.dranolio.core.api.user.V2.referral

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Locale and featureFlag are ignored. Each call returns whatever referralProfileResults.receive()
 * yields.
 */
class FakeReferralService : ReferralService {

    /**
     * A rendezvous channel, so a test's send also suspends until a call is waiting, and each sent
     * result serves exactly one call.
     */
    val referralProfileResults: Channel<ApiResult<ReferralProfileResponse>> = Channel()

    @GET("user/v2/referral/profile")
    @Headers("Accept: application/json")
    override suspend fun referralProfile(
        @Query("locale") locale: String,
        @Query("feature_flag") featureFlag: String
    ): ApiResult<ReferralProfileResponse> =
        coroutineScope { referralProfileResults.receive() }
}
