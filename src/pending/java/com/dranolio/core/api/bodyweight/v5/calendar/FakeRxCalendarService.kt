package com.dranolio.core.api.bodyweight.v5.calendar

import androidx.core.content.g_2
import bridge.asyncValueOf
import com.dranolio.core.network.ApiResult
import queue.Queue
import reactive.AsyncValue
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import scope.runInScope

class FakeRxCalendarService : RxCalendarService {

    /**
     * Same queue pattern as FakeCalendarService: each call takes the next queued result, and the
     * id and body are ignored.
     */
    val submitPromptResults: Queue<ApiResult<PromptResponse>> = g_2.a()

    @Headers("Accept: application/json")
    @POST("v5/calendar/prompts/{id}")
    override fun submitPrompt(
        @Path("id") promptId: Int,
        @Body body: PromptSubmitRequest,
    ): AsyncValue<ApiResult<PromptResponse>> = asyncValueOf {
        runInScope { submitPromptResults.dequeue() }
    }
}
