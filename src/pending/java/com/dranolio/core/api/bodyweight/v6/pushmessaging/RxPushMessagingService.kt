package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.dranolio.core.network.ApiResult
import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2
import g5.t

/**
 * Both calls share the path v6/messaging/push_settings, and both return the settings as
 * PushSettingsResponse inside ApiResult.
 */
public interface RxPushMessagingService {
    @k_2(value = ["Accept: application/json"])
    @f_2(value = "v6/messaging/push_settings")
    public fun pushMessagingSettings(): t<ApiResult<PushSettingsResponse>>

    @k_2(value = ["Accept: application/json"])
    @n_2(value = "v6/messaging/push_settings")
    public fun updatePushMessagingSettings(
        @a_2 request: PushSettingsUpdateRequest,
    ): t<ApiResult<PushSettingsResponse>>
}
