/*
 * Suspending test double for SettingsService: fetch and update each suspend until a test sends a
 * result on fetchResults or updateResults, then return that result. The channels are unbuffered,
 * so each send must meet one call, and one result serves one call.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings


import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import kotlinx.coroutines.coroutineScope

public class FakeSettingsService : SettingsService {
    public val fetchResults: Channel<ApiResult<CoachSettingsResponse>> = Channel()

    public val updateResults: Channel<ApiResult<Unit>> = Channel()

    @GET("v6/coach/settings")
    @Headers(value = ["Accept: application/json"])
    public override suspend fun fetch(): ApiResult<CoachSettingsResponse> = coroutineScope { fetchResults.receive() }

    @Headers(value = ["Accept: application/json"])
    @PATCH("v6/coach/settings")
    public override suspend fun update(@Body request: CoachSettingsRequest): ApiResult<Unit> = coroutineScope {
        updateResults.receive()
    }
}
