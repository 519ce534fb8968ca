package com.dranolio.core.api.bodyweight.v6.pushmessaging

import androidx.core.content.g_2
import b7.d_2
import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import z6.f_2

/**
 * Each call answers from its matching results property through a() instead of making a network
 * request.
 */
public class FakePushMessagingService : PushMessagingService {
  public val pushMessagingSettingsResults: d_2<ApiResult<PushSettingsResponse>> =
      g_2.a()

  public val updatePushMessagingSettingsResults: d_2<ApiResult<PushSettingsResponse>>
      = g_2.a()

  @Headers("Accept: application/json")
  @GET("v6/messaging/push_settings")
  public override suspend fun pushMessagingSettings(): ApiResult<PushSettingsResponse> =
      f_2.f { pushMessagingSettingsResults.a() }

  /**
   * The request body plays no part in the answer, which comes only from
   * updatePushMessagingSettingsResults.
   */
  @Headers("Accept: application/json")
  @PATCH("v6/messaging/push_settings")
  public override suspend fun updatePushMessagingSettings(
    @Body
    request: PushSettingsUpdateRequest,
  ): ApiResult<PushSettingsResponse> = f_2.f { updatePushMessagingSettingsResults.a() }
}
