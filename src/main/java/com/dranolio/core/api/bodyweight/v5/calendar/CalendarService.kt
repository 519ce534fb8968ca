/*
 * Retrofit interface that posts the chosen option for one calendar prompt. The prompt id fills the
 * URL path, the request becomes the body, and a JSON reply is requested.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CalendarService {

    @POST("v5/calendar/prompts/{id}")
    @Headers("Accept: application/json")
    suspend fun submitPrompt(
        @Path("id") promptId: Int,
        @Body request: PromptSubmitRequest,
    ): ApiResult<PromptResponse>
}
