/*
 * Declares a Retrofit POST to v5/calendar/prompts/{id} that puts promptId in the path, sends the
 * request as the body and yields one ApiResult<PromptResponse>.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RxCalendarService {
    @POST("v5/calendar/prompts/{id}")
    @Headers("Accept: application/json")
    fun submitPrompt(
        @Path("id") promptId: Int,
        @Body request: PromptSubmitRequest,
    ): Single<ApiResult<PromptResponse>>

}
