/*
 * Stands in for the Rx push-settings API by handing out results that a test sends into two
 * channels, one per endpoint. Each subscription to a returned Single suspends on receive until one
 * result arrives, then emits it; the update body is ignored.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import io.reactivex.Single

public class FakeRxPushMessagingService : RxPushMessagingService {
    /**
     * A Channel() with default capacity is a rendezvous channel, so a send also waits until a
     * subscriber is receiving.
     */
    public val pushMessagingSettingsResults: Channel<ApiResult<PushSettingsResponse>> = Channel()
    public val updatePushMessagingSettingsResults: Channel<ApiResult<PushSettingsResponse>> =
        Channel()

    @GET("v6/messaging/push_settings")
    @Headers("Accept: application/json")
    public override fun pushMessagingSettings(): Single<ApiResult<PushSettingsResponse>> =
        rxSingle { coroutineScope { pushMessagingSettingsResults.receive() } }

    @Headers("Accept: application/json")
    @PATCH("v6/messaging/push_settings")
    override fun updatePushMessagingSettings(@Body body: PushSettingsUpdateRequest):
        Single<ApiResult<PushSettingsResponse>> =
        rxSingle { coroutineScope { updatePushMessagingSettingsResults.receive() } }
}
