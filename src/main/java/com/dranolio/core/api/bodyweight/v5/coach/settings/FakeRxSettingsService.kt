/*
 * Stands in for RxSettingsService in tests. Each call returns a Single that, once subscribed,
 * suspends until the test sends a result into the matching channel, then emits that result. Both
 * channels are rendezvous channels, so a send waits until a subscriber receives, and each result
 * serves one subscription.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public class FakeRxSettingsService : RxSettingsService {
    /**
     * Each value sent here answers exactly one subscription to fetch; sending with no subscriber
     * suspends the sender.
     */
    public val fetchResults: Channel<ApiResult<CoachSettingsResponse>> = Channel()
    public val updateResults: Channel<ApiResult<Unit>> = Channel()

    @GET("v5/coach/settings")
    @Headers("Accept: application/json")
    override fun fetch(): Single<ApiResult<CoachSettingsResponse>> = rxSingle { coroutineScope { fetchResults.receive() } }

    @PATCH("v5/coach/settings")
    @Headers("Accept: application/json")
    override fun update(@Body body: CoachSettingsRequest): Single<ApiResult<Unit>> = rxSingle { coroutineScope { updateResults.receive() } }
}
