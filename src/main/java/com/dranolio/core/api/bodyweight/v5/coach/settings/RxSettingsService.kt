/*
 * Declares the RxJava form of the coach settings calls. GET v5/coach/settings yields a
 * CoachSettingsResponse, and PATCH sends a CoachSettingsRequest body. Each call emits one
 * ApiResult through a Single.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.network.ApiResult
import kotlin.Unit
import retrofit2.http.Headers
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.PATCH
import io.reactivex.Single

/**
 * Mirrors SettingsService on v5/coach/settings, returning Single results instead of suspending.
 */
interface RxSettingsService {
  @Headers("Accept: application/json")
  @GET("v5/coach/settings")
  fun fetch(): Single<ApiResult<CoachSettingsResponse>>

  @Headers("Accept: application/json")
  @PATCH("v5/coach/settings")
  fun update(@Body request: CoachSettingsRequest): Single<ApiResult<Unit>>
}
