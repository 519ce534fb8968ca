/*
 * Test double for RxSettingsService whose Singles succeed only with results a test pushes into its
 * two public channels. Each Single is cold: nothing is received until it is subscribed, and then
 * it waits on the matching channel for one value. Both channels are rendezvous channels, so a
 * test's send suspends until a subscriber takes the value.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings


import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import io.reactivex.Single

import kotlinx.coroutines.coroutineScope

public class FakeRxSettingsService : RxSettingsService {
    public val fetchResults: Channel<ApiResult<CoachSettingsResponse>> = Channel()

    public val updateResults: Channel<ApiResult<Unit>> = Channel()

    @GET("v6/coach/settings")
    @Headers(value = ["Accept: application/json"])
    public override fun fetch(): Single<ApiResult<CoachSettingsResponse>> =
        rxSingle {
            coroutineScope {
                fetchResults.receive()
            }
        }

    @Headers(value = ["Accept: application/json"])
    @PATCH("v6/coach/settings")
    public override fun update(@Body body: CoachSettingsRequest): Single<ApiResult<Unit>> =
        rxSingle {
            coroutineScope {
                updateResults.receive()
            }
        }
}
