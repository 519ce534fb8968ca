/*
 * Implements PushMessagingService without the network, so the caller controls every response and
 * when it arrives.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import kotlinx.coroutines.coroutineScope

/**
 * Each call answers from its matching results property through receive() instead of making a network
 * request.
 */
public class FakePushMessagingService : PushMessagingService {
  /**
   * Channel() is a rendezvous channel, so a send suspends until a call receives it. Results are
   * consumed one per call in the order they were sent.
   */
  public val pushMessagingSettingsResults: Channel<ApiResult<PushSettingsResponse>> =
      Channel()

  /**
   * This channel is separate from the fetch channel, so results queued for one call are never
   * taken by the other.
   */
  public val updatePushMessagingSettingsResults: Channel<ApiResult<PushSettingsResponse>>
      = Channel()

  @Headers("Accept: application/json")
  @GET("v6/messaging/push_settings")
  public override suspend fun pushMessagingSettings(): ApiResult<PushSettingsResponse> =
      coroutineScope { pushMessagingSettingsResults.receive() }

  @Headers("Accept: application/json")
  @PATCH("v6/messaging/push_settings")
  public override suspend fun updatePushMessagingSettings(
    @Body
    request: PushSettingsUpdateRequest,
  ): ApiResult<PushSettingsResponse> = coroutineScope { updatePushMessagingSettingsResults.receive() }
}
