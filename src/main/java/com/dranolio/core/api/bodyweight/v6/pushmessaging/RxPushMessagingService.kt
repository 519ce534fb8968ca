/*
 * Declares the Retrofit endpoints for push settings: a GET that reads them and a PATCH that sends
 * a PushSettingsUpdateRequest body to the same path. Both ask for JSON and yield a
 * PushSettingsResponse wrapped in ApiResult inside an RxJava Single.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import io.reactivex.Single

public interface RxPushMessagingService {
    @Headers(value = ["Accept: application/json"])
    @GET(value = "v6/messaging/push_settings")
    public fun pushMessagingSettings(): Single<ApiResult<PushSettingsResponse>>

    @Headers(value = ["Accept: application/json"])
    @PATCH(value = "v6/messaging/push_settings")
    public fun updatePushMessagingSettings(
        @Body request: PushSettingsUpdateRequest,
    ): Single<ApiResult<PushSettingsResponse>>
}
