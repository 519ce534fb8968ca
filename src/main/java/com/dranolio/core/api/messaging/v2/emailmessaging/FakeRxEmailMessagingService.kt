/*
 * Test double for RxEmailMessagingService that answers each call with a result a test sends into
 * the matching channel.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import io.reactivex.Single

/**
 * Rx counterpart of the suspend fake. Each result is produced inside rxSingle, from the holders
 * below.
 */
public class FakeRxEmailMessagingService : RxEmailMessagingService {
  public val emailMessagingSettingsResults: Channel<ApiResult<EmailSettingsResponse>> =
      Channel()

  public val updateEmailMessagingSettingsResults: Channel<ApiResult<EmailSettingsResponse>>
      = Channel()

  @GET("messaging/v2/profile")
  @Headers(
    "Accept: application/json"
  )
  /**
   * rxSingle starts the coroutine only when the Single is subscribed. Each subscription therefore
   * takes one value from the unbuffered channel, and the Single emits nothing until a test sends a
   * result.
   */
  public override fun emailMessagingSettings(): Single<ApiResult<EmailSettingsResponse>> = rxSingle {
      coroutineScope { emailMessagingSettingsResults.receive() } }

  @Headers(
    "Accept: application/json"
  )
  @PATCH("messaging/v2/profile")
  public override fun updateEmailMessagingSettings(@Body
      body: EmailSettingsUpdateRequest): Single<ApiResult<EmailSettingsResponse>> = rxSingle {
      // The request body is not read; only the value taken from the channel decides the result.
      coroutineScope { updateEmailMessagingSettingsResults.receive() } }
}
