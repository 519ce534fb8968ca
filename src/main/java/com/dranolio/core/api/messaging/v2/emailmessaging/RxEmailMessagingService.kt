package com.dranolio.core.api.messaging.v2.emailmessaging

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import io.reactivex.Single

/**
 * Both calls use "messaging/v2/profile" and ask for JSON. They return Single rather than suspending.
 */
public interface RxEmailMessagingService {
  @GET("messaging/v2/profile")
  @Headers(
    "Accept: application/json"
  )
  public fun emailMessagingSettings(): Single<ApiResult<EmailSettingsResponse>>

  @Headers(
    "Accept: application/json"
  )
  @PATCH("messaging/v2/profile")
  public fun
      updateEmailMessagingSettings(@Body body: EmailSettingsUpdateRequest): Single<ApiResult<EmailSettingsResponse>>
}
