package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

/**
 * Suspend counterpart of RxPushMessagingService. Both functions share one path and differ in
 * annotation and body.
 */
public interface PushMessagingService {

    @f_2("v6/messaging/push_settings")
    @k_2("Accept: application/json")
    public suspend fun pushMessagingSettings(): ApiResult<PushSettingsResponse>

    @k_2("Accept: application/json")
    @n_2("v6/messaging/push_settings")
    public suspend fun updatePushMessagingSettings(
        @a_2 settings: PushSettingsUpdateRequest
    ): ApiResult<PushSettingsResponse>
}
