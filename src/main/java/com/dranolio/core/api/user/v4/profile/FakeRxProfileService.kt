/*
 * Implements RxProfileService by returning a Single that takes the next ApiResult from the
 * staediumEquipmentsPairingsResults channel. rxSingle starts that receive only on subscription, so
 * each subscriber consumes its own element.
 */
package com.dranolio.core.api.user.v4.profile


import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.Single

import kotlin.Unit

import kotlinx.coroutines.coroutineScope

public class FakeRxProfileService : RxProfileService {
    /**
     * Unbuffered by default, so a send waits until a subscribed Single receives it.
     */
    public val staediumEquipmentsPairingsResults: Channel<ApiResult<Unit>> = Channel()

    /**
     * Mirrors FakeProfileService: body is never read, and the result from
     * staediumEquipmentsPairingsResults is returned wrapped in Single.
     */
    @Headers("Accept: application/json")
    @POST("user/v4/staedium_equipments_pairings")
    override fun staediumEquipmentsPairings(@Body body: CreateStaediumEquipmentsPairingsRequest):
            Single<ApiResult<Unit>> = rxSingle { coroutineScope { staediumEquipmentsPairingsResults.receive() } }
}
