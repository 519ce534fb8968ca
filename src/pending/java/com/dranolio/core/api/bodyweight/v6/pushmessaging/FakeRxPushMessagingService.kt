package com.dranolio.core.api.bodyweight.v6.pushmessaging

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
 * Results come from the two public fields, one per endpoint. The request body passed to the update
 * call is never read.
 */
public class FakeRxPushMessagingService : RxPushMessagingService {
    public val pushMessagingSettingsResults: d_2<ApiResult<PushSettingsResponse>> = g_2.a()
    public val updatePushMessagingSettingsResults: d_2<ApiResult<PushSettingsResponse>> =
        g_2.a()

    @f_2("v6/messaging/push_settings")
    @k_2("Accept: application/json")
    public override fun pushMessagingSettings(): t<ApiResult<PushSettingsResponse>> =
        c_2.b { z6.f_2.f { pushMessagingSettingsResults.a() } }

    @k_2("Accept: application/json")
    @n_2("v6/messaging/push_settings")
    override fun updatePushMessagingSettings(@a_2 body: PushSettingsUpdateRequest):
        t<ApiResult<PushSettingsResponse>> =
        c_2.b { z6.f_2.f { updatePushMessagingSettingsResults.a() } }
}
