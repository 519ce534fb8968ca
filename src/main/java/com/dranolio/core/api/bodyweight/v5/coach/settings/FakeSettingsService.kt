/*
 * Stands in for SettingsService in tests. fetch and update suspend until the test sends an
 * ApiResult into the matching channel, then return it. Because the channels are rendezvous
 * channels, the test and the caller hand over each result one to one, and the request body is
 * never examined.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public class FakeSettingsService : SettingsService {
    public val fetchResults: Channel<ApiResult<CoachSettingsResponse>> = Channel()
    public val updateResults: Channel<ApiResult<Unit>> = Channel()

    @GET("v5/coach/settings")
    @Headers("Accept: application/json")
    override suspend fun fetch(): ApiResult<CoachSettingsResponse> {
        // Suspends until fetchResults receives a value; if the calling coroutine is cancelled
        // while waiting, the call is cancelled too.
        return coroutineScope { fetchResults.receive() }
    }

    @PATCH("v5/coach/settings")
    @Headers("Accept: application/json")
    override suspend fun update(@Body request: CoachSettingsRequest): ApiResult<Unit> {
        return coroutineScope { updateResults.receive() }
    }
}
