package com.dranolio.core.api.user.v4.profile

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.Single

import kotlin.Unit

/**
 * Same path and Accept header as ProfileService, but the ApiResult comes wrapped in Single instead of
 * suspending.
 */
public interface RxProfileService {
  @Headers("Accept: application/json")
  @POST("user/v4/staedium_equipments_pairings")
  public fun staediumEquipmentsPairings(@Body
      body: CreateStaediumEquipmentsPairingsRequest): Single<ApiResult<Unit>>
}
