package com.dranolio.core.api.messaging.v2.emailmessaging

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

/**
 * Both methods ignore their inputs and answer only from the result holders below.
 */
public class FakeEmailMessagingService : EmailMessagingService {
  public val emailMessagingSettingsResults: d_2<ApiResult<EmailSettingsResponse>> =
      g_2.a()

  public val updateEmailMessagingSettingsResults: d_2<ApiResult<EmailSettingsResponse>>
      = g_2.a()

  @f_2("messaging/v2/profile")
  @k_2(
    "Accept: application/json"
  )
  public override suspend fun emailMessagingSettings(): ApiResult<EmailSettingsResponse> = z6.f_2.f {
      emailMessagingSettingsResults.a() }

  @k_2(
    "Accept: application/json"
  )
  @n_2("messaging/v2/profile")
  public override suspend fun updateEmailMessagingSettings(@a_2
      request: EmailSettingsUpdateRequest): ApiResult<EmailSettingsResponse> = z6.f_2.f {
      updateEmailMessagingSettingsResults.a() }
}
