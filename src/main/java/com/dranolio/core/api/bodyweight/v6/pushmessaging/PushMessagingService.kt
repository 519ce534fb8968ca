/*
 * Declares the suspend Retrofit API for push settings: a GET that reads them and a PATCH that
 * sends an update body. Both calls use the same path and answer with the settings wrapped in
 * ApiResult.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public interface PushMessagingService {

    @GET("v6/messaging/push_settings")
    @Headers("Accept: application/json")
    public suspend fun pushMessagingSettings(): ApiResult<PushSettingsResponse>

    @Headers("Accept: application/json")
    @PATCH("v6/messaging/push_settings")
    public suspend fun updatePushMessagingSettings(
        @Body settings: PushSettingsUpdateRequest
    ): ApiResult<PushSettingsResponse>
}
