/*
 * Rx test double for RxCalendarService. submitPrompt ignores its arguments and returns a Single
 * that emits the next result a test sends into submitPromptResults.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import kotlinx.coroutines.coroutineScope

class FakeRxCalendarService : RxCalendarService {

    /**
     * Unbuffered, so each send waits until a subscribed Single is ready to receive.
     */
    val submitPromptResults: Channel<ApiResult<PromptResponse>> = Channel()

    @Headers("Accept: application/json")
    @POST("v5/calendar/prompts/{id}")
    override fun submitPrompt(
        @Path("id") promptId: Int,
        @Body body: PromptSubmitRequest,
    ): Single<ApiResult<PromptResponse>> = rxSingle {
        coroutineScope { submitPromptResults.receive() }
    }
}
