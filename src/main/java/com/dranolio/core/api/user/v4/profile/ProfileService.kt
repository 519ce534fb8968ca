/*
 * Declares the suspending Retrofit endpoint that POSTs the request body to
 * user/v4/staedium_equipments_pairings, asks for JSON, and returns an ApiResult without a payload.
 */
package com.dranolio.core.api.user.v4.profile

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import kotlin.Unit

public interface ProfileService {
  @Headers("Accept: application/json")
  @POST("user/v4/staedium_equipments_pairings")
  public suspend fun staediumEquipmentsPairings(@Body
      request: CreateStaediumEquipmentsPairingsRequest): ApiResult<Unit>
}
