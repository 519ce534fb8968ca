/*
 * Test double for CalendarService. submitPrompt ignores its arguments and suspends until a test
 * sends a result into submitPromptResults, then returns that result.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import kotlinx.coroutines.coroutineScope

class FakeCalendarService : CalendarService {

    /**
     * Channel() has no buffer, so each send waits for a submitPrompt call, and each call takes
     * exactly one result.
     */
    val submitPromptResults: Channel<ApiResult<PromptResponse>> = Channel()

    @Headers("Accept: application/json")
    @POST("v5/calendar/prompts/{id}")
    override suspend fun submitPrompt(
        @Path("id") promptId: Int,
        @Body request: PromptSubmitRequest,
    ): ApiResult<PromptResponse> = coroutineScope { submitPromptResults.receive() }
}
