package com.dranolio.core.api.bodyweight.v5.calendar

import androidx.core.content.g_2
import com.dranolio.core.network.ApiResult
import queue.Queue
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import scope.runInScope

class FakeCalendarService : CalendarService {

    /**
     * Tests enqueue results here, and each submitPrompt call takes the next one in queue order,
     * whatever its arguments.
     */
    val submitPromptResults: Queue<ApiResult<PromptResponse>> = g_2.a()

    @Headers("Accept: application/json")
    @POST("v5/calendar/prompts/{id}")
    override suspend fun submitPrompt(
        @Path("id") promptId: Int,
        @Body request: PromptSubmitRequest,
    ): ApiResult<PromptResponse> = runInScope { submitPromptResults.dequeue() }
}
