package com.dranolio.core.api.social.v1.user

import com.dranolio.core.network.ApiResult
import common.NoContent
import http.DELETE
import http.GET
import http.Headers
import http.POST
import http.Path

public interface UserService {
  /**
   * getUser takes a String id while report, block and unblock take an Int.
   */
  @Headers("Accept: application/json")
  @GET("social/v1/users/{id}")
  public suspend fun getUser(@Path(value = "id")
  id: String): ApiResult<UserResponse>

  @Headers("Accept: application/json")
  @POST("social/v1/users/{id}/report")
  public suspend fun report(@Path(value = "id")
  id: Int): ApiResult<NoContent>

  @Headers("Accept: application/json")
  @POST("social/v1/users/{id}/block")
  public suspend fun block(@Path(value = "id")
  id: Int): ApiResult<NoContent>

  /**
   * Unblocking is a DELETE on the same path that block POSTs to.
   */
  @Headers("Accept: application/json")
  @DELETE("social/v1/users/{id}/block")
  public suspend fun unblock(@Path(value = "id")
  id: Int): ApiResult<NoContent>
}
