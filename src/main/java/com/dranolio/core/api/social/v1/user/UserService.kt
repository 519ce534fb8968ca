/*
 * Retrofit suspend endpoints for the social v1 user resource: fetch a user by String id, or
 * report, block or unblock one by Int id. Every call sends an Accept header for JSON and returns
 * an ApiResult; block and unblock share one path and differ only in POST versus DELETE.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.network.ApiResult
import kotlin.Unit
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public interface UserService {
  @Headers("Accept: application/json")
  @GET("social/v1/users/{id}")
  public suspend fun getUser(@Path(value = "id")
  id: String): ApiResult<UserResponse>

  @Headers("Accept: application/json")
  @POST("social/v1/users/{id}/report")
  public suspend fun report(@Path(value = "id")
  id: Int): ApiResult<Unit>

  @Headers("Accept: application/json")
  @POST("social/v1/users/{id}/block")
  public suspend fun block(@Path(value = "id")
  id: Int): ApiResult<Unit>

  @Headers("Accept: application/json")
  @DELETE("social/v1/users/{id}/block")
  public suspend fun unblock(@Path(value = "id")
  id: Int): ApiResult<Unit>
}
