package com.dranolio.core.api.messaging.v2.emailmessaging

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

import g5.t

/**
 * Both calls use "messaging/v2/profile" and ask for JSON. They return t rather than suspending.
 */
public interface RxEmailMessagingService {
  @f_2("messaging/v2/profile")
  @k_2(
    "Accept: application/json"
  )
  public fun emailMessagingSettings(): t<ApiResult<EmailSettingsResponse>>

  @k_2(
    "Accept: application/json"
  )
  @n_2("messaging/v2/profile")
  public fun
      updateEmailMessagingSettings(@a_2 body: EmailSettingsUpdateRequest): t<ApiResult<EmailSettingsResponse>>
}
