package com.dranolio.core.api.messaging.v2.emailmessaging

import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * Service for reading and updating the user's email messaging settings.
 */
interface EmailMessagingService {

    /**
     * Get the current email settings of the user.
     */
    @Headers("Accept: application/json")
    @GET("messaging/v2/profile")
    suspend fun emailMessagingSettings(): ApiResult<EmailSettingsResponse>

    /**
     * Update the email settings of the user.
     *
     * @param request Settings update request body.
     * @return Updated Settings Response.
     */
    @Headers("Accept: application/json")
    @PUT("messaging/v2/profile")
    suspend fun updateEmailMessagingSettings(
        @Body request: EmailSettingsUpdateRequest,
    ): ApiResult<EmailSettingsResponse>
}
