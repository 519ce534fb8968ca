package com.dranolio.core.api.messaging.v2.emailmessaging

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

import g5.t

/**
 * Rx counterpart of the suspend fake. Each result is produced inside c_2.b, from the holders
 * below.
 */
public class FakeRxEmailMessagingService : RxEmailMessagingService {
  public val emailMessagingSettingsResults: d_2<ApiResult<EmailSettingsResponse>> =
      g_2.a()

  public val updateEmailMessagingSettingsResults: d_2<ApiResult<EmailSettingsResponse>>
      = g_2.a()

  @f_2("messaging/v2/profile")
  @k_2(
    "Accept: application/json"
  )
  public override fun emailMessagingSettings(): t<ApiResult<EmailSettingsResponse>> = c_2.b {
      z6.f_2.f { emailMessagingSettingsResults.a() } }

  @k_2(
    "Accept: application/json"
  )
  @n_2("messaging/v2/profile")
  public override fun updateEmailMessagingSettings(@a_2
      body: EmailSettingsUpdateRequest): t<ApiResult<EmailSettingsResponse>> = c_2.b {
      z6.f_2.f { updateEmailMessagingSettingsResults.a() } }
}
