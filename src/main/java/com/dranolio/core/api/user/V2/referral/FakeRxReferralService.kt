/*
 * Gives the Rx form of the referral profile call for tests, handing back results the test pushes
 * through referralProfileResults.
 */
package com.dranolio.core.api.user.V2.referral

import kotlinx.coroutines.coroutineScope
import retrofit2.http.Query
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import io.reactivex.Single

/**
 * Same as FakeReferralService, but wrapped in Single. Locale is non-null here, unlike in the suspend
 * variant.
 */
class FakeRxReferralService : RxReferralService {

    val referralProfileResults: Channel<ApiResult<ReferralProfileResponse>> = Channel()

    /**
     * The Single is cold: nothing is received until subscription, each subscription takes one
     * result from the channel, and disposing it cancels the pending receive.
     */
    @GET("user/v2/referral/profile")
    @Headers("Accept: application/json")
    override fun referralProfile(
        @Query("locale") locale: String,
        @Query("feature_flag") featureFlag: String
    ): Single<ApiResult<ReferralProfileResponse>> =
        rxSingle { coroutineScope { referralProfileResults.receive() } }
}
