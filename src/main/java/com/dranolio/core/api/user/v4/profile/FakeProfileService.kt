/*
 * Implements ProfileService without networking: each staediumEquipmentsPairings call ignores the
 * request and suspends until something sends an ApiResult into staediumEquipmentsPairingsResults,
 * so sends and calls pair one to one.
 */
package com.dranolio.core.api.user.v4.profile


import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import kotlin.Unit

import kotlinx.coroutines.coroutineScope

public class FakeProfileService : ProfileService {
    public val staediumEquipmentsPairingsResults: Channel<ApiResult<Unit>> = Channel()

    @Headers("Accept: application/json")
    @POST("user/v4/staedium_equipments_pairings")
    override suspend fun staediumEquipmentsPairings(@Body request: CreateStaediumEquipmentsPairingsRequest):
            ApiResult<Unit> = coroutineScope { staediumEquipmentsPairingsResults.receive() }
}
