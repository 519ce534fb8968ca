/*
 * Test double for EmailMessagingService whose calls return whatever a test sends into the matching
 * public channel. Both channels are unbuffered, so each call suspends until one result is sent,
 * and each sent result answers exactly one call. The update request argument is ignored.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public class FakeEmailMessagingService : EmailMessagingService {
  public val emailMessagingSettingsResults: Channel<ApiResult<EmailSettingsResponse>> =
      Channel()

  public val updateEmailMessagingSettingsResults: Channel<ApiResult<EmailSettingsResponse>>
      = Channel()

  @GET("messaging/v2/profile")
  @Headers(
    "Accept: application/json"
  )
  public override suspend fun emailMessagingSettings(): ApiResult<EmailSettingsResponse> = coroutineScope {
      emailMessagingSettingsResults.receive() }

  @Headers(
    "Accept: application/json"
  )
  @PATCH("messaging/v2/profile")
  public override suspend fun updateEmailMessagingSettings(@Body
      request: EmailSettingsUpdateRequest): ApiResult<EmailSettingsResponse> = coroutineScope {
      updateEmailMessagingSettingsResults.receive() }
}
