/*
 * Retrofit interface for the custom-activities endpoints, each a suspend call sending an Accept
 * header for JSON with its path resolved against the Retrofit base URL. Unit is the result type
 * for creating and deleting.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.Unit

public interface CustomActivitiesService {
  @Headers("Accept: application/json")
  @GET("v6/custom_activities")
  public suspend fun list(): ApiResult<CustomActivitiesResponse>

  @Headers("Accept: application/json")
  @GET("v6/custom_activities/movements")
  public suspend fun listMovements(): ApiResult<CustomActivityMovementsResponse>

  @Headers("Accept: application/json")
  @POST("v6/custom_activities")
  public suspend fun create(@Body `request`: CreateCustomActivityRequest): ApiResult<Unit>

  @Headers("Accept: application/json")
  @DELETE("v6/custom_activities/{slug}")
  public suspend fun delete(@Path("slug") slug: String): ApiResult<Unit>
}
