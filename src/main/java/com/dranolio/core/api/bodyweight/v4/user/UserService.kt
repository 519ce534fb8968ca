/*
 * Retrofit interface that fetches one user by id from the v4 users endpoint and wraps the parsed
 * UserResponse in ApiResult.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

public interface UserService {
  @Headers("Accept: application/json")
  @GET("v4/users/{id}")
  public suspend fun getUser(@Path("id") userId: String): ApiResult<UserResponse>
}
